package jp.co.zaltefen.trans2.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * TODO
 */
public class AcceptData extends TransferBase {
}
