package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Management 5 master row (KNR5_MST).
 */
public class Management5 extends TMasterBase {

}
