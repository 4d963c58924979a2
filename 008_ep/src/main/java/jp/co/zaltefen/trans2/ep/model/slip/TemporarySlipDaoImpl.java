package jp.co.zaltefen.trans2.ep.model.slip;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 仮払精算伝票Dao: the temporary payment slips (AP_SWK_HDR, data division 21) a settlement slip
 * takes. Choosing one flags it exclusive (SWK_SHR_KBN 1, with this program and user); settling
 * writes the settlement slip number into SWK_KARI_CR_DEN_NO and drops the flag.
 */
public class TemporarySlipDaoImpl extends TModel implements TemporarySlipDao {

	/** データ区分: 仮払い＆出張旅費 */
	protected static final String TEMPORARY_DATA_KBN = "21";

	/**
	 * Releases every temporary payment this program and user flagged.
	 * 
	 * @see TemporarySlipDao#cancelExclude()
	 */
	@Override
	public void cancelExclude() throws TException {
		execute("UPDATE AP_SWK_HDR SET SWK_SHR_KBN = 0 WHERE KAI_CODE = ? AND SWK_DATA_KBN = ? AND SWK_SHR_KBN = 1"
			+ " AND PRG_ID = ? AND USR_ID = ?", getCompanyCode(), TEMPORARY_DATA_KBN, getProgramCode(), getUserCode());
	}

	/**
	 * Flags the temporary payment for this program and user; one already flagged by another is
	 * refused (I00115).
	 * 
	 * @see TemporarySlipDao#exclude(TemporaryPayment)
	 */
	@Override
	public void exclude(TemporaryPayment payment) throws TException {
		int count = execute("UPDATE AP_SWK_HDR SET SWK_SHR_KBN = 1, PRG_ID = ?, USR_ID = ? WHERE KAI_CODE = ?"
			+ " AND SWK_DEN_NO = ? AND (SWK_SHR_KBN = 0 OR SWK_SHR_KBN IS NULL)", getProgramCode(), getUserCode(),
			payment.getCompanyCode(), payment.getSlipNo());
		if (count == 0) {
			throw new TException("I00115");
		}
	}

	/**
	 * @see TemporarySlipDao#cancelSettlement(Slip)
	 */
	@Override
	public void cancelSettlement(Slip slip) throws TException {
		execute("UPDATE AP_SWK_HDR SET SWK_KARI_CR_DEN_NO = NULL, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
			+ " WHERE KAI_CODE = ? AND SWK_DATA_KBN = ? AND SWK_KARI_CR_DEN_NO = ?", getNow(), getProgramCode(),
			getUserCode(), slip.getCompanyCode(), TEMPORARY_DATA_KBN, slip.getSlipNo());
	}

	/**
	 * @see TemporarySlipDao#settle(TemporaryPayment, Slip)
	 */
	@Override
	public void settle(TemporaryPayment payment, Slip slip) throws TException {
		execute("UPDATE AP_SWK_HDR SET SWK_KARI_CR_DEN_NO = ?, SWK_SHR_KBN = 0, UPD_DATE = ?, PRG_ID = ?, USR_ID = ?"
			+ " WHERE KAI_CODE = ? AND SWK_DEN_NO = ?", slip.getSlipNo(), getNow(), getProgramCode(), getUserCode(),
			payment.getCompanyCode(), payment.getSlipNo());
	}

	/**
	 * Runs one statement with its values as parameters.
	 */
	protected int execute(String sql, Object... args) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement ps = DBUtil.createPreparedStatement(conn, sql);
			try {
				for (int i = 0; i < args.length; i++) {
					Object v = args[i];
					if (v instanceof Date && !(v instanceof java.sql.Date) && !(v instanceof Timestamp)) {
						v = new Timestamp(((Date) v).getTime());
					}
					ps.setObject(i + 1, v);
				}
				return ps.executeUpdate();
			} finally {
				DBUtil.close(ps);
			}
		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
