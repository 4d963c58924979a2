package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Management 4 master row (KNR4_MST).
 */
public class Management4 extends TMasterBase {

}
