package jp.co.zaltefen.trans2.gl.model.othersystem;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A row of the other-system journal interface table, the bean of IF_SWK_DATDao.
 */
public class IF_SWK_DAT extends TransferBase {

	/** Table name */
	public static final String TABLE = "IF_SWK_DAT";
}
