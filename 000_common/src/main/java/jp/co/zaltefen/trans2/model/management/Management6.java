package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Management 6 master row (KNR6_MST).
 */
public class Management6 extends TMasterBase {

}
