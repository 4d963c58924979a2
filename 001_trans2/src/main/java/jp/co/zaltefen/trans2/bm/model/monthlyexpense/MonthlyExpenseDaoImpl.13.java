package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.sql.Connection;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.EvaluationType;
import jp.co.zaltefen.trans2.bm.define.TateType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.department.Department;

/**
 * Monthly expense DAO implementation.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * 燃料費支払いトランデータに追加登録(一時テーブルへの登録の為,TRANS2のEntryDataではない)
	 * 
	 * @param list 燃料費支払いトランEntity群
	 * @param toTrTableName 対象燃料費支払いトランテーブル名
	 * @param isClear 【true】既存データをクリアする<br>
	 *            【false】既存データにデータを追加する
	 * @throws TException 登録に失敗した場合
	 */
	@Override
	public void entryBunkerDetail(List<BM_BUNKER_DTL> list, String toTrTableName,
			boolean isClear) throws TException {

		SQLCreator sql = null;

		// Runs before the loop, so the table is emptied even when the list is empty or every row
		// is skipped.
		if (isClear) {
			sql = new SQLCreator();
			// No WHERE clause, so every existing row in the target table is removed.
			sql.add(new StringBuilder(" DELETE FROM ").append(toTrTableName).toString());

			DBUtil.execute(sql);
		}

		for (BM_BUNKER_DTL bean : list) {

			// Rows without a company code are skipped without an error.
			if (Util.isNullOrEmpty(bean.getCompanyCode())) {
				continue;
			}

			sql = new SQLCreator();
			// The table name is appended as text because identifiers cannot be bound as
			// parameters.
			sql.add(new StringBuilder(" INSERT INTO ").append(toTrTableName).append(" ( ").toString());
			sql.add("     KAI_CODE "); // 会社コード
			sql.add("    ,DEN_DATE "); // 伝票日付
			sql.add("    ,DEN_NO "); // 伝票番号
			sql.add("    ,GYO_NO "); // 行番号
			sql.add("    ,DATA_KBN "); // データ区分
			sql.add("    ,DEN_YM "); // 伝票年月
			sql.add("    ,SUPPLY_YM "); // 供給年月
			sql.add("    ,NOUHIN_DATE "); // 納品日
			sql.add("    ,SIHA_CODE "); // 支払先コード
			// Each optional column here must use the same condition as its value at 111, 135 or
			// 139, or the column and value counts will no longer match and the INSERT fails.
			if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
				sql.add("    ,TATE_CODE "); // 立替コード
			}
			sql.add("    ,STOCK_DEP_CODE "); // 在庫部門コード
			sql.add("    ,BUNKER_DEP_CODE "); // 発注部門
			sql.add("    ,VESSEL_CODE "); // 船
			sql.add("    ,PORT_CODE "); // 寄港地
			sql.add("    ,ITEM_CODE "); // 品目コード
			sql.add("    ,OIL_TYPE_KBN "); // 油種区分
			sql.add("    ,CUR_CODE "); // 通貨コード
			sql.add("    ,CUR_RATE "); // 通貨レート
			sql.add("    ,COST_KBN "); // 仕入区分
			sql.add("    ,COST "); // 単価
			sql.add("    ,SURYO "); // 数量
			sql.add("    ,IN_KIN "); // 税抜外貨
			sql.add("    ,KIN "); // 税抜
			sql.add("    ,ZEI_KBN "); // 税区分
			sql.add("    ,ZEI_CODE "); // 消費税コード
			sql.add("    ,ZEI_RATE "); // 消費税率
			sql.add("    ,IN_ZEI_KIN "); // 税込外貨
			sql.add("    ,ZEI_KIN "); // 税込
			sql.add("    ,FIX_COST "); // 港協定単価
			sql.add("    ,SEISAN_DEN_DATE "); // 精算伝票日付
			sql.add("    ,SEISAN_DEN_NO "); // 精算伝票番号
			// A zero settlement line number leaves SEISAN_GYO_NO out of the statement, so the
			// column gets whatever the table supplies rather than 0.
			if (bean.getSeisanGyoNo() != 0) {
				sql.add("    ,SEISAN_GYO_NO "); // 精算行番号
			}
			sql.add("     ,SEISAN_NOUHIN_DATE "); // 精算納品日
			// Only LC-method oil types write BOM, IN_STOCK and STOCK; other types leave these
			// three columns out of the statement.
			if (bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
				sql.add("     ,BOM "); // NBOM
				sql.add("     ,IN_STOCK "); // NBOM(外貨)
				sql.add("     ,STOCK "); // 在庫金額
			}
			sql.add("    ,INP_DATE "); // 登録日付
			sql.add("    ,UPD_DATE "); // 更新日付
			sql.add("    ,PRG_ID "); // プログラムID
			sql.add("    ,USR_ID "); // ユーザID
			sql.add(" ) VALUES ( ");
			sql.add("     ?", bean.getCompanyCode()); // 会社コード
			sql.add("    ,?", bean.getSlipDate()); // 伝票日付
			sql.add("    ,?", bean.getDenNo()); // 伝票番号
			sql.add("    ,?", bean.getGyoNo()); // 行番号
			sql.add("    ,?", bean.getDataKbn()); // データ区分
			sql.add("    ,?", bean.getDenYM()); // 伝票年月
			sql.add("    ,?", bean.getSupplyYM()); // 供給年月
			sql.add("    ,?", bean.getNouhinDate()); // 納品日
			sql.add("    ,?", bean.getSihaCode()); // 支払先コード
			// Must mirror the TATE_CODE condition at 64; the tate code is bound only for advance
			// oil types.
			if (bean.getOilType().getTateType() == TateType.ADVANCE.getIntValue()) {
				sql.add("    ,?", bean.getTateCode()); // 立替コード
			}
			sql.add("    ,?", bean.getStockDepCode()); // 在庫部門コード
			sql.add("    ,?", bean.getBunkerDepCode()); // 発注部門
			sql.add("    ,?", bean.getVesselCode()); // 船
			sql.add("    ,?", bean.getPortCode()); // 寄港地
			sql.add("    ,?", bean.getBmItemCode()); // 品目コード
			sql.add("    ,?", bean.getOilTypeKbn()); // 油種区分
			sql.add("    ,?", bean.getCurCode()); // 通貨コード
			sql.add("    ,?", bean.getCurRate()); // 通貨レート
			sql.add("    ,?", bean.getCostKbn()); // 仕入区分
			sql.add("    ,?", bean.getCost()); // 単価
			sql.add("    ,?", bean.getConsumption()); // 数量
			sql.add("    ,?", bean.getInKin()); // 税抜外貨
			sql.add("    ,?", bean.getKin()); // 税抜
			sql.add("    ,?", bean.getZeiKbn()); // 税区分
			sql.add("    ,?", bean.getZeiCode()); // 消費税コード
			sql.add("    ,?", bean.getZeiRate()); // 消費税率
			sql.add("    ,?", bean.getInZeiKin()); // 税込外貨
			sql.add("    ,?", bean.getZeiKin()); // 税込
			sql.add("    ,?", bean.getFixCost()); // 港協定単価
			sql.add("    ,?", bean.getSeisanDenDate()); // 精算伝票日付
			sql.add("    ,?", bean.getSeisanDenNo()); // 精算伝票番号
			if (bean.getSeisanGyoNo() != 0) {
				sql.add("    ,?", bean.getSeisanGyoNo()); // 精算行番号
			}
			sql.add("    ,?", bean.getSeisanNouhinDate()); // 精算納品日
			if (bean.getOilType().getEvlType() == EvaluationType.LcMethod.getIntValue()) {
				sql.add("    ,?", bean.getZanyu()); // NBOM
				sql.add("    ,?", bean.getStockInKin()); // NBOM(外貨)
				sql.add("    ,?", bean.getStockKin()); // 在庫金額
			}
			sql.addYMDHMS("    ,?", getNow()); // 登録日付
			// New rows carry no update date; only INP_DATE is set.
			sql.add("    ,NULL"); // 更新日付
			sql.add("    ,?", getProgramCode()); // プログラムID
			sql.add("    ,?", getUserCode()); // ユーザID
			sql.add(" ) ");

			DBUtil.execute(sql);

		}

	}

	/**
	 * 燃料管理(BM_CTL)を更新する。該当データが無い場合は登録する。
	 * 
	 * @param detail 明細
	 * @throws TException 更新に失敗した場合
	 */
	@Override
	public void updateBMFuelControl(BM_BOM_DTL detail) throws TException {

		FiscalPeriod period = getCompany().getFiscalPeriod();
		boolean blnPeriod = false; // 期末判定

		// 月度分取得
		int tukido = period.getFiscalMonth(DateUtil.toDateNE(detail.getSlipDate()));
		// 月度が3、6、9、12の場合、期末とみなす
		switch (tukido) {
			// These are fiscal months from getFiscalMonth, not calendar months, so quarter ends
			// follow the company's fiscal year start.
			case 3:
				blnPeriod = true;
				break;
			case 6:
				blnPeriod = true;
				break;
			case 9:
				blnPeriod = true;
				break;
			case 12:
				blnPeriod = true;
				break;
			default:
				break;
		}

		// The UPDATE and the INSERT share this connection, which is closed in the finally block on
		// every path.
		Connection conn = DBUtil.getConnection();

		try {

			// 01 update
			SQLCreator sql = new SQLCreator();

			sql.add(" UPDATE BM_CTL SET ");
			sql.add("     STATUS         = 1"); // ステータス
			sql.add("    ,DEN_DATE       = ?", DateUtil.getLastDate(detail.getSlipDate())); // 伝票日付
			sql.addYMDHMS("    ,GETUJI_DATE    = ?", getNow()); // 月次処理日
			sql.add("    ,GETUJI_DEN_NO  = ?", detail.getDenNo()); // 月次処理番号
			// 期末の場合は確定処理日を更新
			if (blnPeriod) {
				sql.add("    ,KAKUTEI_DATE   = ?", DateUtil.getLastDate(detail.getSlipDate())); // 確定処理日
				// At a period end the confirmation number is reset to NULL while the confirmation
				// date is set.
				sql.add("    ,KAKUTEI_DEN_NO = NULL "); // 確定処理番号
			}
			sql.addYMDHMS("    ,UPD_DATE       = ?", getNow()); // 更新日付
			sql.add("    ,PRG_ID         = ?", getProgramCode()); // プログラムID
			sql.add("    ,USR_ID         = ?", getUserCode()); // ユーザID
			sql.add(" WHERE KAI_CODE     = ?", detail.getCompanyCode());
			sql.add(" AND   VESSEL_CODE  = ?", detail.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN = ?", detail.getOilTypeKbn());

			// 更新処理実行
			int count = DBUtil.execute(conn, sql);

			// The row is keyed by company, vessel and oil type; it is inserted only when the
			// UPDATE matched nothing, so a second call for the same key updates the row instead of
			// duplicating it.
			if (count == 0) {
				// 02 insert
				sql = new SQLCreator();

				sql.add("INSERT INTO BM_CTL (");
				sql.add("    KAI_CODE "); // 会社コード
				sql.add("   ,VESSEL_CODE "); // 船舶コード
				sql.add("   ,OIL_TYPE_KBN "); // 油種区分
				sql.add("   ,STATUS "); // ステータス
				sql.add("   ,DEN_DATE "); // 伝票日付
				// 期末の場合は確定処理日を登録
				if (blnPeriod) {
					sql.add("   ,KAKUTEI_DATE "); // 確定処理日
					sql.add("   ,KAKUTEI_DEN_NO "); // 確定処理番号
				}
				sql.add("   ,GETUJI_DATE "); // 月次処理日
				sql.add("   ,GETUJI_DEN_NO "); // 月次処理番号
				sql.add("   ,INP_DATE "); // 登録日付
				sql.add("   ,PRG_ID "); // プログラムID
				sql.add("   ,USR_ID "); // ユーザID
				sql.add(") VALUES (");
				sql.add("    ? ", detail.getCompanyCode()); // 会社コード
				sql.add("   ,? ", detail.getVesselCode()); // 船舶コード
				sql.add("   ,? ", detail.getOilTypeKbn()); // 油種区分
				sql.add("   ,1 "); // ステータス
				sql.add("   ,? ", DateUtil.getLastDate(detail.getSlipDate())); // 伝票日付
				// 期末の場合は確定処理日を登録
				if (blnPeriod) {
					sql.add("   ,? ", DateUtil.getLastDate(detail.getSlipDate())); // 確定処理日
					sql.add("   ,NULL "); // 確定処理番号
				}
				sql.addYMDHMS("   ,? ", getNow()); // 月次処理日
				sql.add("   ,? ", detail.getDenNo()); // 月次処理番号
				sql.addYMDHMS("   ,? ", getNow()); // 登録日付
				sql.add("   ,? ", getProgramCode()); // プログラムID
				sql.add("   ,? ", getUserCode()); // ユーザID
				sql.add(")");

				// 登録処理実行
				DBUtil.execute(conn, sql);
			}

		} catch (Exception e) {
			// Any failure, including SQL errors, reaches the caller as a TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

	}

}
