package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;

/**
 * Builds fuel stock amounts for the monthly expense from BM_BUNKER_DTL, falling back to a computed
 * value.
 */
public class MonthlyExpenseDaoImpl extends TModel implements MonthlyExpenseDao {

	/**
	 * 在庫金額を作成.<br>
	 * 在庫→仕入→計算
	 * 
	 * @param conn db
	 * @param detail 親
	 * @param dtl 燃料明細
	 * @return 在庫金額
	 * @throws TException
	 */
	protected BM_BOM_DTL getStockAmount(Connection conn, BM_BOM_DTL detail, BM_BUNKER_DTL dtl) throws TException {

		BM_BOM_DTL bean = new BM_BOM_DTL();
		boolean blnKin = false;

		// 基準日（伝票日付）
		Date baseDate = detail.getSlipDate();

		// period
		FiscalPeriod period = getCompany().getFiscalPeriod();

		// 四半期の開始日
		Date strDate = null;

		// 期首日
		Date beginningPeriod = period.getDateBeginningOfPeriod(baseDate);

		// 月度
		int tukido = period.getFiscalMonth(baseDate);

		// 月度から四半期の開始日を求める
		switch (tukido) {
			// 第1四半期（1,2,3月度）の場合
			case 1:
			case 2:
			case 3:
				strDate = beginningPeriod;
				break;
			// 第2四半期（4,5,6月度）の場合
			case 4:
			case 5:
			case 6:
				strDate = DateUtil.addMonth(beginningPeriod, 3);
				break;
			// 第3四半期（7,8,9月度）の場合
			case 7:
			case 8:
			case 9:
				strDate = DateUtil.addMonth(beginningPeriod, 6);
				break;
			// 第4四半期（10,11,12月度）の場合
			case 10:
			case 11:
			case 12:
				strDate = DateUtil.addMonth(beginningPeriod, 9);
				break;
		}

		strDate = DateUtil.getFirstDate(strDate);
		// Last month of the slip's fiscal quarter. With the period starting 1 April and fiscal
		// month 5, the quarter starts 1 July and this is September.
		String endDenYM = DateUtil.toYMPlainString(DateUtil.addMonth(strDate, 2));

		try {
			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add("     NVL(IN_STOCK,0) IN_STOCK");
			sql.add("    ,NVL(STOCK,0)    STOCK ");
			sql.add(" FROM BM_BUNKER_DTL ");
			sql.add(" WHERE KAI_CODE      = ? ", dtl.getCompanyCode());
			sql.add(" AND   SEISAN_DEN_NO = ? ", dtl.getDenNo());
			sql.add(" AND   SEISAN_GYO_NO = ? ", dtl.getGyoNo());
			sql.add(" AND   VESSEL_CODE   = ? ", dtl.getVesselCode());
			sql.add(" AND   OIL_TYPE_KBN  = ? ", dtl.getOilTypeKbn());
			sql.add(" AND   COST          = ? ", dtl.getCost());
			sql.add(" AND   DEN_YM        = ? ", endDenYM);
			// 前月末日
			sql.add(" AND   DEN_DATE      = ? ", DateUtil.getLastDate(DateUtil.addMonth(detail.getSlipDate(), -1)));

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// If several rows match, the last one read wins. NVL gives 0 rather than null for a
			// found row.
			while (rs.next()) {

				bean.setFuelExpense(rs.getBigDecimal("IN_STOCK"));
				bean.setKeyFuelExpense(rs.getBigDecimal("STOCK"));

				blnKin = true;
			}
			rs.close();
			DBUtil.close(statement);

			// No stock row, so use the purchase row instead. It matches DEN_NO/GYO_NO rather than
			// the SEISAN_ columns, and only DATA_KBN 1 or 5.
			if (!blnKin) {

				sql = new SQLCreator();

				sql.add(" SELECT ");
				sql.add("     NVL(IN_KIN,0) IN_KIN");
				sql.add("    ,NVL(KIN,0)    KIN ");
				sql.add(" FROM BM_BUNKER_DTL ");
				sql.add(" WHERE KAI_CODE     = ? ", dtl.getCompanyCode());
				sql.add(" AND   DEN_NO       = ? ", dtl.getDenNo());
				sql.add(" AND   GYO_NO       = ? ", dtl.getGyoNo());
				sql.add(" AND   VESSEL_CODE  = ? ", dtl.getVesselCode());
				sql.add(" AND   OIL_TYPE_KBN = ? ", dtl.getOilTypeKbn());
				sql.add(" AND   COST         = ? ", dtl.getCost());
				sql.add(" AND   DEN_YM       = ? ", endDenYM);
				sql.add(" AND   DATA_KBN    IN (1,5) ");

				statement = DBUtil.getStatement(conn);
				rs = DBUtil.select(statement, sql);

				while (rs.next()) {
					
					bean.setFuelExpense(rs.getBigDecimal("IN_KIN"));
					bean.setKeyFuelExpense(rs.getBigDecimal("KIN"));

					blnKin = true;
				}
				rs.close();
				DBUtil.close(statement);
			}

			// No stock or purchase row: compute quantity times cost.
			if (!blnKin) {

				AccountConfig ac = getCompany().getAccountConfig();

				// 基軸通貨の端数桁
				int decpoint = ac.getKeyCurrency().getDecimalPoint();

				// Key currency decimal places by default, USD's when the line is in USD.
				if (dtl.getCurCode().equals(getCompany().getUSD().getCode())) {

					// USDの端数桁
					decpoint = getCompany().getUSD().getDecimalPoint();
				}

				// 数量 * 価格
				BigDecimal preFuelAmount = dtl.getSuryo().multiply(dtl.getCost());

				sql = new SQLCreator();
				sql.add(" SELECT ");
				// AMOUNT is rounded to the line currency's CUR_MST digits. KEYAMOUNT converts the
				// amount, rounded to decpoint, into the key currency.
				sql.add("     ROUND(?, cur.DEC_KETA) AS AMOUNT", preFuelAmount);
				sql.add("    ,PKG_CURRENCY_UTIL.getConvertedForeignIntoKey( ROUND( ? ", preFuelAmount);
				sql.add("                                                         ,? )", decpoint);

				sql.add("         ,? ", dtl.getCurRate());
				sql.add("        ,?", ac.getKeyCurrency().getDecimalPoint());
				sql.add("        ,cur.RATE_POW");
				sql.add("        ,cur.CUR_CODE");
				sql.add("        ,?", ac.getKeyCurrency().getCode());
				sql.add("        ,?", ac.getConvertType().getValue());
				sql.add("        ,?", ac.getExchangeFraction().getValue());
				sql.add("    ) AS KEYAMOUNT ");
				sql.add(" FROM CUR_MST cur ");
				sql.add(" WHERE cur.KAI_CODE = ? ", dtl.getCompanyCode());
				sql.add(" AND   cur.CUR_CODE = ? ", dtl.getCurCode());

				statement = DBUtil.getStatement(conn);
				rs = DBUtil.select(statement, sql);

				// If the currency has no CUR_MST row, both amounts stay unset.
				while (rs.next()) {
					bean.setFuelExpense(rs.getBigDecimal("AMOUNT"));
					bean.setKeyFuelExpense(rs.getBigDecimal("KEYAMOUNT"));
				}
				rs.close();
				DBUtil.close(statement);
			}

			return bean;
		} catch (SQLException e) {
			throw new TException(e);
		}

	}

}
