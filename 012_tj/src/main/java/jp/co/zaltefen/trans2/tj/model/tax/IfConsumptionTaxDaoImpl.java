/*
 * Reads consumption-tax totals from the journal lines in SWK_DTL for one company and an inclusive
 * date range. getShinkoku sums amount and tax per tax code, reached through TJ_SHN_MST and
 * TJ_SZEI_MST. getKojoShomei sums amount and zero-tax amount per purchase category, reached
 * through TJ_KHN_MST and TJ_KMK_MST. Both build literal SQL text, run it on a fresh connection,
 * map each grouped row to an IfConsumptionTax and close the connection in finally.
 */
package jp.co.zaltefen.trans2.tj.model.tax;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 消費税情報のTJインターフェース用処理Daoクラス.
 */
public class IfConsumptionTaxDaoImpl extends TModel implements IfConsumptionTaxDao {

	@Override
	public List<IfConsumptionTax> getShinkoku(IfConsumptionTaxCondition condition) throws TException {
		String strSQL = "";// SQL文

		Connection conn = DBUtil.getConnection();

		List<IfConsumptionTax> list = new ArrayList<IfConsumptionTax>();

		try {

			// In the sums each journal line is signed by the account's side: it adds when
			// KMK_MST.DC_KBN equals the line's SWK_DC_KBN and subtracts otherwise, so lines of
			// 1000 on the matching side and 300 on the other net to 700. The company code is
			// embedded as a literal with each single quote doubled, which keeps the value inside
			// the quotes, and a null code becomes the text null; both date bounds are inclusive.
			strSQL = new StringBuilder()
				.append("SELECT szei.ZEI_CODE ")
				.append(", SUM( CASE WHEN mst.DC_KBN = swk.SWK_DC_KBN THEN swk.SWK_KIN     ELSE swk.SWK_KIN*(-1)     END ) as ZEINUKI ")
				.append(", SUM( CASE WHEN mst.DC_KBN = swk.SWK_DC_KBN THEN swk.SWK_ZEI_KIN ELSE swk.SWK_ZEI_KIN*(-1) END ) as TAX ")
				// FROM
				.append("FROM  SWK_DTL swk ")
				// swk(KMK_MST)
				.append("INNER JOIN KMK_MST mst ")
				.append("   ON swk.KAI_CODE     = mst.KAI_CODE ")
				.append("  AND swk.SWK_KMK_CODE = mst.KMK_CODE ")
				// swk(TJ_SHN_MST)
				.append("INNER JOIN TJ_SHN_MST shn ")
				.append("   ON swk.KAI_CODE     = shn.KAI_CODE ")
				.append("  AND swk.SWK_ZEI_CODE = shn.SHN_ZEI_CODE ")
				// shn(TJ_SZEI_MST)
				.append("INNER JOIN TJ_SZEI_MST szei ")
				.append("   ON szei.KAI_CODE = shn.KAI_CODE ")
				.append("  AND szei.ZEI_CODE = shn.ZEI_CODE ")
				// WHERE
				.append("WHERE swk.KAI_CODE = '").append(String.valueOf(condition.getCompanyCode()).replace("'", "''")).append("'")// 会社
				.append("   AND swk.SWK_DEN_DATE >= ").append(SQLUtil.getYYYYMMDDParam(condition.getDateFrom()))// 日付From
				.append("   AND swk.SWK_DEN_DATE <= ").append(SQLUtil.getYYYYMMDDParam(condition.getDateTo()))// 日付To
				.append("   AND swk.SWK_BOOK_NO = 1") // 正規仕訳のみ
				.append("   AND swk.SWK_ADJ_KBN in ( 0, 1 )") // 調整区分0,1のみ
				.append("   AND swk.SWK_UPD_KBN = 4") // 本仕訳データのみ対象
				// GROUP BY / ORDER BY
				.append(" GROUP BY szei.ZEI_CODE") // 税コード
				.append(" ORDER BY szei.ZEI_CODE") // 税コード
				.toString();

			Statement statement = DBUtil.getStatement(conn);
			// The result has one row per ZEI_CODE in ascending order, and a date range with no
			// qualifying lines gives an empty list.
			ResultSet rs = DBUtil.select(statement, strSQL);

			while (rs.next()) {
				list.add(mappingShinkoku(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// 終了処理
			try {
				// The connection is closed directly here; a SQLException from close becomes a
				// TException and takes the place of any exception already leaving the try block.
				conn.close();
			} catch (SQLException e) {
				throw new TException(e);
			}
		}

		return list;
	}

	/**
	 * 申告書データマッピング
	 * @param rs
	 * @return データ
	 * @throws Exception
	 */
	protected IfConsumptionTax mappingShinkoku(ResultSet rs) throws Exception {

		IfConsumptionTax bean = new IfConsumptionTax();

		bean.setTjZeiCode(Util.avoidNull(rs.getString("ZEI_CODE")));
		// The labels ZEINUKI and TAX must match the aliases in getShinkoku's SQL; a mismatch
		// raises an SQLException, which the caller wraps into TException.
		bean.setZeinuki(DecimalUtil.avoidNull(rs.getBigDecimal("ZEINUKI")));
		bean.setTax(DecimalUtil.avoidNull(rs.getBigDecimal("TAX")));

		return bean;
	}

	@Override
	public List<IfConsumptionTax> getKojoShomei(IfConsumptionTaxCondition condition) throws TException {
		String strSQL = "";// SQL文

		Connection conn = DBUtil.getConnection();

		List<IfConsumptionTax> list = new ArrayList<IfConsumptionTax>();

		try {

			// TAISHOGAIGAKU takes only lines whose SWK_ZEI_KIN is 0, signed the same way as
			// KESSANGAKU: a 500 line with no tax adds 500 to both, while a 1000 line with 100 tax
			// adds 1000 to KESSANGAKU and nothing to TAISHOGAIGAKU. The TJ_KHN_MST join maps a
			// null sub-account code to '0' on both sides, so null matches null and also a stored
			// '0'. A line that joins more than one khn row is summed once per row. Rows with
			// SIIRE_KJ_KBN '00' are left out.
			strSQL = new StringBuilder()
				.append("SELECT kmk.SIIRE_KJ_KBN ")
				.append(", SUM( CASE WHEN mst.DC_KBN = swk.SWK_DC_KBN THEN swk.SWK_KIN ELSE swk.SWK_KIN*(-1) END ) as KESSANGAKU ")
				.append(", SUM( CASE WHEN mst.DC_KBN = swk.SWK_DC_KBN ")
				.append("            THEN ( CASE WHEN swk.SWK_ZEI_KIN = 0 THEN swk.SWK_KIN ELSE 0 END ) ")
				.append("            ELSE ( CASE WHEN swk.SWK_ZEI_KIN = 0 THEN swk.SWK_KIN ELSE 0 END )*(-1) END ) as TAISHOGAIGAKU ")
				.append("FROM  SWK_DTL swk ")
				.append("INNER JOIN KMK_MST mst ")
				.append("   ON swk.KAI_CODE     = mst.KAI_CODE ")
				.append("  AND swk.SWK_KMK_CODE = mst.KMK_CODE ")
				.append("INNER JOIN TJ_KHN_MST khn ")
				.append("   ON swk.KAI_CODE     = khn.KAI_CODE ")
				.append("  AND swk.SWK_KMK_CODE = khn.KHN_KMK_CODE ")
				.append("  AND ( CASE WHEN swk.SWK_HKM_CODE IS NOT NULL THEN swk.SWK_HKM_CODE ELSE '0' END ) ")
				.append("    = ( CASE WHEN khn.KHN_HKM_CODE IS NOT NULL THEN khn.KHN_HKM_CODE ELSE '0' END ) ")
				.append("  AND ( CASE WHEN swk.SWK_UKM_CODE IS NOT NULL THEN swk.SWK_UKM_CODE ELSE '0' END ) ")
				.append("    = ( CASE WHEN khn.KHN_UKM_CODE IS NOT NULL THEN khn.KHN_UKM_CODE ELSE '0' END ) ")
				.append("INNER JOIN TJ_KMK_MST kmk ")
				.append("   ON kmk.KAI_CODE = khn.KAI_CODE ")
				.append("  AND kmk.KMK_CODE = khn.KMK_CODE ")
				.append("  AND kmk.SIIRE_KJ_KBN <> '00' ")
				.append("WHERE swk.KAI_CODE = '").append(String.valueOf(condition.getCompanyCode()).replace("'", "''")).append("'")
				.append("   AND swk.SWK_DEN_DATE >= ").append(SQLUtil.getYYYYMMDDParam(condition.getDateFrom()))
				.append("   AND swk.SWK_DEN_DATE <= ").append(SQLUtil.getYYYYMMDDParam(condition.getDateTo()))
				.append("   AND swk.SWK_BOOK_NO = 1") // 正規仕訳のみ
				.append("   AND swk.SWK_ADJ_KBN in ( 0, 1 )") // 調整区分0,1のみ
				.append("   AND swk.SWK_UPD_KBN = 4") // 本仕訳データのみ対象
				.append(" GROUP BY kmk.SIIRE_KJ_KBN") // 仕入れ課税区分
				.append(" ORDER BY kmk.SIIRE_KJ_KBN") // 仕入れ課税区分
				.toString();

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, strSQL);

			while (rs.next()) {
				// The result has one bean per SIIRE_KJ_KBN in ascending order; only the
				// purchase-category fields are set, and the tax-code fields keep their defaults.
				list.add(mappingKojoShomei(rs));
			}
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			// 終了処理
			try {
				conn.close();
			} catch (SQLException e) {
				throw new TException(e);
			}
		}

		return list;
	}

	/**
	 * 仕入れ課税区分別データマッピング
	 * @param rs
	 * @return データ
	 * @throws Exception
	 */
	protected IfConsumptionTax mappingKojoShomei(ResultSet rs) throws Exception {

		IfConsumptionTax bean = new IfConsumptionTax();

		bean.setSiireKjKbn(Util.avoidNull(rs.getString("SIIRE_KJ_KBN")));
		bean.setKessanGaku(DecimalUtil.avoidNull(rs.getBigDecimal("KESSANGAKU")));
		bean.setTaishoGaiGaku(DecimalUtil.avoidNull(rs.getBigDecimal("TAISHOGAIGAKU")));

		return bean;
	}
}
