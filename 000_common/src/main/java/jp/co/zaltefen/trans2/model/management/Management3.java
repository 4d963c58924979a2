package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Management 3 master row (KNR3_MST).
 */
public class Management3 extends TMasterBase {

}
