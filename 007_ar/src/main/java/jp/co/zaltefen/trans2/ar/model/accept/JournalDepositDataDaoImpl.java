/*
 * Writes deposit details into two tables. Each run of consecutive details with the same company,
 * bank account and cash date gets one AR_CTL header row, and each detail gets one AR_NYU_DAT row
 * under that header. Each header draws a new accept number from getAcceptNo, built from the server
 * time's year-month and an AutoControl counter. All inserts share one connection, which the
 * finally block closes, and any failure is rethrown as TException.
 */
package jp.co.zaltefen.trans2.ar.model.accept;

import java.sql.Connection;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.logic.util.AutoControl;
import jp.co.zaltefen.trans2.ar.exception.TErroneousCashInDataException;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 入金仕訳エントリdaoクラス
 */
public class JournalDepositDataDaoImpl extends TModel implements JournalDepositDataDao {

	@Override
	public void entry(List<DepositDataDetail> depositDatas) throws TErroneousCashInDataException, TException {

		// The connection is taken before the empty check, so the finally block closes it even for
		// null or empty input.
		Connection conn = DBUtil.getConnection();
		try {
			// Null or empty input writes nothing and returns.
			if (depositDatas == null || depositDatas.size() == 0) return;

			SQLCreator sql = null;
			// Line number within the current header; it is reset to 1 each time a new header is
			// inserted.
			int rowNum = 1;
			// Forces a header for the first detail, even when its keys happen to match the empty
			// starting values.
			boolean first = true;
			String companyCode = "";
			String acceptNo = "";
			String bankAccountCode = "";
			Date cashDate = null;

			// サーバ日付を取得
			Date date = getNow();

			// 会社・銀行口座・入金日が変わるたびに入金処理番号を採番してヘッダーを登録する
			for (DepositDataDetail detail : depositDatas) {
				if (first || !companyCode.equals(detail.getCompanyCode())
					|| !bankAccountCode.equals(detail.getBankAccountCode())
					|| !DateUtil.equals(cashDate, detail.getCashDate())) {
					first = false;
					companyCode = detail.getCompanyCode();
					bankAccountCode = detail.getBankAccountCode();
					cashDate = detail.getCashDate();
					// Each new group calls getAcceptNo again, so each group draws its own counter
					// value.
					acceptNo = getAcceptNo(companyCode, date);

					sql = new SQLCreator();
					sql.add(" INSERT INTO AR_CTL (");
					sql.add(" KAI_CODE,");
					sql.add("	CNT_NYU_UTK_NO,");
					sql.add("	CNT_CBK_CODE,");
					sql.add("	CNT_TORIKOMI_DATE,");
					sql.add("	CNT_DENPYO_DATE,");
					sql.add("	CNT_KANJYO_DATE,");
					sql.add("	INP_DATE,");
					sql.add("	PRG_ID,");
					sql.add(" USR_ID");
					sql.add(") VALUES (");
					sql.add("  ?,", companyCode);
					sql.add("  ?,", acceptNo);
					sql.add("  ?,", bankAccountCode);
					// 取込日
					sql.addYMDHMS("  ?,", date);
					sql.add("  null,");
					sql.add("  ?,", cashDate);
					sql.addYMDHMS("  ?,", date);
					sql.add("  ?,", getProgramCode());
					sql.add("  ?", getUserCode());
					sql.add(")");
					DBUtil.execute(conn, sql);
					// Restarting at 1 makes detail line numbers unique only within one accept
					// number.
					rowNum = 1;
				}

				sql = new SQLCreator();
				sql.add("INSERT INTO AR_NYU_DAT (");
				// 会社コード・入金処理番号・入金行番号
				sql.add(" KAI_CODE,");
				sql.add("	NYU_UTK_NO,");
				sql.add("	NYU_GYO_NO,");
				sql.add("	NYU_SYU_CODE,");
				sql.add("	NYU_CODE_KBN,");
				sql.add("	NYU_TOU_DATE,");
				sql.add("	NYU_FROM_DATE,");
				sql.add("	NYU_END_DATE,");
				sql.add("	NYU_CBK_CODE,");
				sql.add("	NYU_KANJYO_DATE,");
				sql.add("	NYU_KIN,");
				sql.add("	NYU_IRAI_CODE,");
				sql.add("	NYU_IRAI_NAME,");
				sql.add("	NYU_SMK_BNK_NAME,");
				sql.add("	NYU_SMK_STN_NAME,");
				sql.add("	NYU_TESU_KIN,");
				sql.add("	NYU_ZEI_KIN,");
				sql.add("	NYU_TORIKOMI_DATE,");
				sql.add("	NYU_KESI_KBN,");
				sql.add("	NYU_JOGAI_KBN,");
				sql.add("	NYU_UPD_KBN,");
				sql.add("	NYU_SHR_KBN,");
				sql.add("	NYU_TRI_CODE,");
				// 登録日時・更新日時・プログラムID・ユーザID・通貨コード
				sql.add("	INP_DATE,");
				sql.add("	UPD_DATE,");
				sql.add("	PRG_ID,");
				sql.add("	USR_ID,");
				sql.add("	NYU_CUR_CODE");
				sql.add(") VALUES (");
				// 会社コード・入金処理番号・入金行番号
				sql.add("	?,", companyCode);
				sql.add("	?,", acceptNo);
				// Post-increment means the first detail of a group is stored as 1, the next as 2,
				// and so on.
				sql.add("	?,", rowNum++);
				// 入金種別コード:01
				sql.add("	?,", "01");
				// 入力区分:0
				sql.add("	?,", "0");
				// 登録日時
				sql.addYMDHMS("	?,", date);
				sql.add("	null,");
				sql.add("	null,");
				// 銀行口座コード・入金日・入金金額
				sql.add("	?,", bankAccountCode);
				sql.add("	?,", cashDate);
				sql.add("	?,", detail.getAmount());
				// 依頼人コード
				sql.add("	null,");
				// 依頼人名
				sql.add("	null,");
				// 銀行名
				sql.add("	null,");
				// 支店名
				sql.add("	null,");
				// 手数料金額
				sql.add("	?,", 0);
				// 税金額
				sql.add("	?,", 0);
				// 自動取込日
				sql.add("	?,", date);
				// 各区分：0
				sql.add("	?,", 0);
				sql.add("	?,", 0);
				sql.add("	?,", 0);
				sql.add("	?,", 0);
				// 取引先コード：null
				sql.add("	null,");
				// 登録日時・更新日時・プログラムコード・ユーザコード
				sql.addYMDHMS("	?,", date);
				sql.add("	null,");
				sql.add("	?,", getProgramCode());
				sql.add("	?,", getUserCode());
				// 通貨コード
				sql.add("	?", detail.getCurrency().getCode());
				sql.add(")");

				DBUtil.execute(conn, sql);
			}

		} catch (Exception ex) {
			// Every exception, including failed inserts, is rethrown as TException wrapping the
			// cause.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 入金処理番号を取得
	 * @param companyCode
	 * @param date
	 * @return 入金処理番号
	 */
	protected String getAcceptNo(String companyCode, Date date) {
		// The year-month string is both passed to AutoControl and used as the prefix of the accept
		// number.
		String ym = DateUtil.toYMPlainString(date);

		AutoControl autoControl = (AutoControl) getComponent(AutoControl.class);
		int maxCnt = autoControl.getAutoNumber(companyCode, getUserCode(), ym, 1);
		String zero = "0000";
		// The counter is prefixed with "0000" and cut by rightBX to length 4, then appended to the
		// year-month prefix.
		String acceptNo = ym + StringUtil.rightBX(zero + Integer.toString(maxCnt), 4);

		return acceptNo;
	}
}
