package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Management 1 master row (KNR1_MST).
 */
public class Management1 extends TMasterBase {

}
