package jp.co.zaltefen.trans2.model.management;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Management 2 master row (KNR2_MST).
 */
public class Management2 extends TMasterBase {

}
