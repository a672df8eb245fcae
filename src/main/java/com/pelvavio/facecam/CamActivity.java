package com.pelvavio.facecam;

/**
 * The camera screen; the capture engine draws it.
 */
public class CamActivity extends BaseActivity {
}
