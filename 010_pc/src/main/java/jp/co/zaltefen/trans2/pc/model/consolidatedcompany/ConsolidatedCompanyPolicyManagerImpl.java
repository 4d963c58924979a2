/*
 * Reads and saves one company's account configuration, stored in table PC_CMP_MST under its
 * company code. Reads are handed to the PcCompanyManager obtained through the inherited get(Class)
 * lookup. A save opens a connection and checks whether a row for the company code exists. It then
 * runs either an UPDATE or an INSERT on that same connection and closes the connection in finally.
 * Every failure is rethrown as a TException, and both write statements fill the audit columns from
 * the TModel base: current time, program code and user code.
 */
package jp.co.zaltefen.trans2.pc.model.consolidatedcompany;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;

/**
 * 連結会社方針設定のクラス
 */
public class ConsolidatedCompanyPolicyManagerImpl extends TModel implements ConsolidatedCompanyPolicyManager {

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.consolidatedcompany.ConsolidatedCompanyPolicyManager#get(String)
	 */
	@Override
	public PcAccountConfig get(String companyCode) throws TException {
		// This calls the inherited get(Class) overload, not get(String) again, and casts its
		// result to PcCompanyManager.
		PcCompanyManager mana = (PcCompanyManager) get(PcCompanyManager.class);
		return mana.getAccountConfig(companyCode);
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.consolidatedcompany.ConsolidatedCompanyPolicyManager#entry(PcAccountConfig)
	 */
	@Override
	public void entry(PcAccountConfig bean) throws TException {

		Connection conn = null;

		try {
			conn = DBUtil.getConnection();

			// The existence check and the write use the same connection, so one SELECT decides
			// between overwriting the existing row and inserting a new one.
			if (isExists(conn, bean.getCompanyCode())) {
				// 更新処理実行
				update(conn, bean);

			} else {
				// 新規登録処理実行
				insert(conn, bean);
			}

		} catch (Exception e) {
			// Any exception from connecting, checking or writing is wrapped in a new TException,
			// including a TException thrown by the helpers.
			throw new TException(e);

		} finally {
			// Runs on success and on failure, so the connection is released even when the write
			// throws; conn is still null here if getConnection threw.
			DBUtil.close(conn);
		}
	}

	/**
	 * 更新処理
	 * 
	 * @param conn
	 * @param bean 会社情報
	 * @throws TException
	 */
	protected void update(Connection conn, PcAccountConfig bean) throws TException {
		SQLCreator sql = new SQLCreator();

		sql.add("UPDATE PC_CMP_MST ");
		sql.add("SET KAI_NAME    = ? ", bean.getCompnayName());
		// Boolean flags are stored as 1 for true and 0 for false; insert uses the same mapping for
		// each flag column.
		sql.add("  ,CMP_HKM_KBN  = ? ", bean.isUseSubItem() ? 1 : 0);
		sql.add("  ,CMP_HKM_NAME = ? ", bean.getSubItemName());
		sql.add("  ,CMP_UKM_KBN  = ? ", bean.isUseDetailItem() ? 1 : 0);
		sql.add("  ,CMP_UKM_NAME = ? ", bean.getDetailItemName());
		sql.add("  ,KNR_KBN_1    = ? ", bean.isUseSegment1() ? 1 : 0);
		sql.add("  ,KNR_KBN_2    = ? ", bean.isUseSegment2() ? 1 : 0);
		sql.add("  ,KNR_KBN_3    = ? ", bean.isUseSegment3() ? 1 : 0);
		sql.add("  ,KNR_NAME_1   = ? ", bean.getSegment1Name());
		sql.add("  ,KNR_NAME_2   = ? ", bean.getSegment2Name());
		sql.add("  ,KNR_NAME_3   = ? ", bean.getSegment3Name());
		sql.add("  ,CUR_CODE     = ? ", bean.getCurCode());
		sql.add("  ,KSD_KBN      = ? ", bean.getKsdKbn());
		sql.add("  ,CMP_KISYU    = ? ", bean.getKisyu());
		// getSettlementTerm() must return non-null because getValue() is called on it directly;
		// the column gets what getValue() returns.
		sql.add("  ,KSN_NYU_KBN  = ? ", bean.getSettlementTerm().getValue());
		sql.add("  ,KSN_KURI_KBN = ? ", bean.getKsnKuriKbn());
		sql.add("  ,STR_DATE     = ? ", bean.getStartDate());
		sql.add("  ,END_DATE     = ? ", bean.getEndDate());
		// UPD_DATE is bound with adt, unlike every other parameter here; insert records its time
		// in INP_DATE instead.
		sql.adt("  ,UPD_DATE     = ? ", getNow());
		sql.add("  ,PRG_ID       = ? ", getProgramCode());
		sql.add("  ,USR_ID       = ? ", getUserCode());
		// Only the row whose KAI_CODE equals the bean's company code is changed, and the code
		// itself is never rewritten.
		sql.add("WHERE KAI_CODE = ? ", bean.getCompanyCode());

		DBUtil.execute(conn, sql);
	}

	/**
	 * 新規登録処理
	 * 
	 * @param conn
	 * @param bean 会社情報
	 * @throws TException
	 */
	protected void insert(Connection conn, PcAccountConfig bean) throws TException {

		SQLCreator sql = new SQLCreator();

		// Columns and placeholders pair up by position: 22 columns and 22 values in the same
		// order. A new column needs a value line at the matching place.
		sql.add("INSERT INTO PC_CMP_MST ");
		sql.add("( KAI_CODE ");
		sql.add(" ,KAI_NAME ");
		sql.add(" ,CMP_HKM_KBN ");
		sql.add(" ,CMP_HKM_NAME ");
		sql.add(" ,CMP_UKM_KBN ");
		sql.add(" ,CMP_UKM_NAME ");
		sql.add(" ,KNR_KBN_1 ");
		sql.add(" ,KNR_KBN_2 ");
		sql.add(" ,KNR_KBN_3 ");
		sql.add(" ,KNR_NAME_1 ");
		sql.add(" ,KNR_NAME_2 ");
		sql.add(" ,KNR_NAME_3 ");
		sql.add(" ,CUR_CODE ");
		sql.add(" ,KSD_KBN ");
		sql.add(" ,CMP_KISYU ");
		sql.add(" ,KSN_NYU_KBN ");
		sql.add(" ,KSN_KURI_KBN ");
		sql.add(" ,STR_DATE ");
		sql.add(" ,END_DATE ");
		sql.add(" ,INP_DATE ");
		sql.add(" ,PRG_ID ");
		sql.add(" ,USR_ID ");
		sql.add(") VALUES ( ");
		sql.add("  ? ", bean.getCompanyCode());
		sql.add(" ,? ", bean.getCompnayName());
		sql.add(" ,? ", bean.isUseSubItem() ? 1 : 0);
		sql.add(" ,? ", bean.getSubItemName());
		sql.add(" ,? ", bean.isUseDetailItem() ? 1 : 0);
		sql.add(" ,? ", bean.getDetailItemName());
		sql.add(" ,? ", bean.isUseSegment1() ? 1 : 0);
		sql.add(" ,? ", bean.isUseSegment2() ? 1 : 0);
		sql.add(" ,? ", bean.isUseSegment3() ? 1 : 0);
		sql.add(" ,? ", bean.getSegment1Name());
		sql.add(" ,? ", bean.getSegment2Name());
		sql.add(" ,? ", bean.getSegment3Name());
		sql.add(" ,? ", bean.getCurCode());
		sql.add(" ,? ", bean.getKsdKbn());
		sql.add(" ,? ", bean.getKisyu());
		sql.add(" ,? ", bean.getSettlementTerm().getValue());
		sql.add(" ,? ", bean.getKsnKuriKbn());
		sql.add(" ,? ", bean.getStartDate());
		sql.add(" ,? ", bean.getEndDate());
		// The creation time goes into INP_DATE; UPD_DATE is left out of this statement.
		sql.add(" ,? ", getNow());
		sql.add(" ,? ", getProgramCode());
		sql.add(" ,? ", getUserCode());
		sql.add(" ) ");

		DBUtil.execute(conn, sql);
	}

	/**
	 * 存在チェック
	 * 
	 * @param conn
	 * @param kaiCode 会社コード
	 * @return true:存在
	 * @throws TException
	 */
	protected boolean isExists(Connection conn, String kaiCode) throws TException {
		SQLCreator sql = new SQLCreator();
		// SELECT 1 only tests for a matching row; no column values are read.
		sql.add("SELECT 1 FROM PC_CMP_MST ");
		sql.add(" WHERE KAI_CODE = ? ", kaiCode);

		Statement state = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(state, sql);

		try {
			return rs.next();
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// The result set and then the statement are closed in finally, so both are released
			// even if next() throws.
			DBUtil.close(rs);
			DBUtil.close(state);
		}
	}
}
