package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A search option row, the bean of SerOptionDao.
 */
public class SerOption extends TransferBase {
}
