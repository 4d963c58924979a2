/*
 * Loads the transfer request rows of one company and one acceptance number for automatic journal
 * generation, joining the acceptance control, payment method, bank account and employee tables.
 * get builds the SQL, runs it on a connection it opens and closes itself, and passes the result
 * set to mapping, which turns each row into one EpPaymentMakeAutoData. The condition's breakdown
 * code steers only the sort order, while the account codes a row carries are chosen in mapping
 * from that row's own breakdown code, so the two choices can differ within one result.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 自動仕訳データDao実装
 */
public class EpPaymentMakeAutoDataDaoImpl extends TModel implements EpPaymentMakeAutoDataDao {

	/**
	 * @see jp.co.zaltefen.trans2.ep.model.payment.EpPaymentMakeAutoDataDao#get(EpPaymentMakeAutoDataCondition)
	 */
	@Override
	public List<EpPaymentMakeAutoData> get(EpPaymentMakeAutoDataCondition condition) throws TException {

		// The connection is opened before the try block and released in its finally clause,
		// whether the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		// Decided once for the whole query. It fixes the sort keys. Both account column sets are
		// selected, and mapping picks one per row by that row's HOH_NAI_CODE.
		boolean paymentKindFuri = PaymentKind.EMP_PAY_UNPAID.equals(PaymentKind.getPaymentKind(condition
			.getPaymentNaiCode()));

		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT");
			sql.add("  sfr.KAI_CODE,");
			sql.add("  sfr.SFR_FURI_DATE,");
			sql.add("  sfr.SFR_EMP_CODE,");
			sql.add("  emp.EMP_NAME,");
			sql.add("  sfr.SFR_DEN_DATE,");
			sql.add("  sfr.SFR_DEN_NO,");
			// The two subqueries give the earliest and latest HAS_DATE over the slip's journal
			// detail lines, skipping lines whose SWK_AUTO_KBN is 1; if no line qualifies, both
			// come back null.
			sql.add("  (SELECT MIN(HAS_DATE) ");
			sql.add("   FROM  SWK_DTL dtl ");
			sql.add("   WHERE dtl.KAI_CODE = sfr.KAI_CODE ");
			sql.add("   AND   dtl.SWK_DEN_NO = sfr.SFR_DEN_NO ");
			sql.add("   AND   dtl.SWK_AUTO_KBN <> 1) AS HAS_DATE_FROM, ");
			sql.add("  (SELECT MAX(HAS_DATE) ");
			sql.add("   FROM  SWK_DTL dtl ");
			sql.add("   WHERE dtl.KAI_CODE = sfr.KAI_CODE ");
			sql.add("   AND   dtl.SWK_DEN_NO = sfr.SFR_DEN_NO ");
			sql.add("   AND   dtl.SWK_AUTO_KBN <> 1) AS HAS_DATE_TO, ");
			sql.add("  sfr.SFR_GYO_NO,");
			sql.add("  sfr.SFR_TEK_CODE,");
			sql.add("  sfr.SFR_TEK,");
			sql.add("  sfr.SFR_KMK_CODE,");
			sql.add("  sfr.SFR_HKM_CODE,");
			sql.add("  sfr.SFR_UKM_CODE,");
			sql.add("  sfr.SFR_IRAI_DEP_CODE,");
			sql.add("  sfr.SFR_DEP_CODE,");
			sql.add("  sfr.SFR_FURI_KIN,");
			sql.add("  sfr.SFR_SIHA_DATE,");
			sql.add("  sfr.SFR_FURI_CBK_CODE,");
			sql.add("  sfr.SFR_FURI_BNK_CODE,");
			sql.add("  sfr.SFR_FURI_STN_CODE,");
			sql.add("  sfr.INP_DATE,");
			sql.add("  sfr.UPD_DATE,");
			sql.add("  sfr.PRG_ID,");
			sql.add("  sfr.USR_ID,");
			sql.add("  sfr.SFR_UTK_NO,");
			sql.add("  sfr.SFR_HOH_CODE,");
			sql.add("  sfr.SFR_CUR_CODE,");
			sql.add("  sfr.SFR_IN_KIN,");
			sql.add("  hoh.HOH_HOH_CODE,");
			sql.add("  hoh.HOH_NAI_CODE,");
			// Both account column sets; mapping picks one per row.
			sql.add("  cbk.CBK_KMK_CODE,");
			sql.add("  cbk.CBK_HKM_CODE,");
			sql.add("  cbk.CBK_UKM_CODE,");
			sql.add("  cbk.CBK_DEP_CODE,");
			sql.add("  hoh.HOH_KMK_CODE,");
			sql.add("  hoh.HOH_HKM_CODE,");
			sql.add("  hoh.HOH_UKM_CODE,");
			sql.add("  hoh.HOH_DEP_CODE");
			sql.add("FROM ");
			sql.add("AP_SFR_DAT sfr");
			// The inner join keeps only request rows whose control record matches on company,
			// acceptance number and transfer date; the three left joins keep a row even without a
			// master match, leaving those columns null.
			sql.add("INNER JOIN AP_CTL_EP ctl");
			sql.add("ON sfr.KAI_CODE = ctl.KAI_CODE");
			sql.add("AND sfr.SFR_UTK_NO = ctl.CNT_UTK_NO");
			sql.add("AND sfr.SFR_FURI_DATE = ctl.CNT_FURI_DATE");
			sql.add("LEFT OUTER JOIN AP_HOH_MST hoh");
			sql.add("ON sfr.KAI_CODE = hoh.KAI_CODE");
			sql.add("AND sfr.SFR_HOH_CODE = hoh.HOH_HOH_CODE");
			sql.add("LEFT OUTER JOIN AP_CBK_MST cbk");
			sql.add("ON sfr.KAI_CODE = cbk.KAI_CODE");
			sql.add("AND sfr.SFR_FURI_CBK_CODE = cbk.CBK_CBK_CODE");
			sql.add("LEFT JOIN EMP_MST emp ON  emp.KAI_CODE = sfr.KAI_CODE ");
			sql.add("                      AND emp.EMP_CODE = sfr.SFR_EMP_CODE ");
			// Only the company code and acceptance number are bound as filters; the condition's
			// itemCode is not read here, and its breakdown code only picks sort keys.
			sql.add("WHERE sfr.KAI_CODE = ?", condition.getCompanyCode());
			sql.add("AND ctl.CNT_UTK_NO = ?", condition.getAcceptNo());

			// Rows sort by transfer account, transfer date and requesting department, then by the
			// four account columns of the master chosen below, then employee and currency; every
			// key but the last ends in a comma so either branch can be spliced in.
			sql.add("ORDER BY");
			sql.add("  sfr.SFR_FURI_CBK_CODE,");
			sql.add("  sfr.SFR_FURI_DATE,");
			sql.add("  sfr.SFR_IRAI_DEP_CODE,");

			// A condition breakdown code resolving to EMP_PAY_UNPAID sorts by the bank account
			// master's codes; any other code, including one that resolves to no kind at all, sorts
			// by the payment method master's codes.
			if (paymentKindFuri) {
				sql.add("  cbk.CBK_KMK_CODE,");
				sql.add("  cbk.CBK_HKM_CODE,");
				sql.add("  cbk.CBK_UKM_CODE,");
				sql.add("  cbk.CBK_DEP_CODE,");
			} else {
				sql.add("  hoh.HOH_KMK_CODE,");
				sql.add("  hoh.HOH_HKM_CODE,");
				sql.add("  hoh.HOH_UKM_CODE,");
				sql.add("  hoh.HOH_DEP_CODE,");
			}

			sql.add("  sfr.SFR_EMP_CODE,");
			sql.add("  sfr.SFR_CUR_CODE");

			Statement statement = DBUtil.getStatement(conn);

			ResultSet rs = DBUtil.select(statement, sql);

			// mapping reads the whole result set into a list before the result set and statement
			// are closed.
			List<EpPaymentMakeAutoData> list = mapping(rs);

			// The result set and statement are closed here, on the success path, before the list
			// is returned.
			DBUtil.close(rs);
			DBUtil.close(statement);

			return list;
		} catch (SQLException ex) {
			// An SQLException from running or mapping the query is wrapped in TException, the only
			// checked exception get declares.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * マッピング
	 * 
	 * @param rs レコードセット
	 * @return List
	 * @throws SQLException
	 */
	private List<EpPaymentMakeAutoData> mapping(ResultSet rs) throws SQLException {

		// A query that matches no rows yields an empty list, not null.
		List<EpPaymentMakeAutoData> list = new ArrayList<EpPaymentMakeAutoData>();
		while (rs.next()) {

			EpPaymentMakeAutoData entity = new EpPaymentMakeAutoData();

			// 会社コード
			entity.setCompanyCode(rs.getString("KAI_CODE"));
			// 振込日
			entity.setFuriDate(rs.getDate("SFR_FURI_DATE"));
			// 従業員コード
			entity.setEmployeeCode(rs.getString("SFR_EMP_CODE"));
			// 従業員名
			entity.setEmpName(rs.getString("EMP_NAME"));
			// 伝票日付
			entity.setSlipDate(rs.getDate("SFR_DEN_DATE"));
			// 伝票番号
			entity.setSlipNo(rs.getString("SFR_DEN_NO"));
			// 行番号
			entity.setLineNo(rs.getString("SFR_GYO_NO"));
			// 発生日～発生日
			String occurDateRange = DateUtil.toMDString(rs.getDate("HAS_DATE_FROM")) + '-'
				+ DateUtil.toMDString(rs.getDate("HAS_DATE_TO"));
			// The range is built even when both subquery dates are null, so the stored text then
			// depends on what DateUtil.toMDString returns for null.
			entity.setOccurDateRange(occurDateRange);
			// 伝票摘要コード
			entity.setSlipRemarkCode(rs.getString("SFR_TEK_CODE"));
			// 伝票摘要
			entity.setSlipRemark(rs.getString("SFR_TEK"));
			// 科目コード
			entity.setItemCode(rs.getString("SFR_KMK_CODE"));
			// 補助科目コード
			entity.setSubItemCode(rs.getString("SFR_HKM_CODE"));
			// 内訳科目コード
			entity.setDetailItemCode(rs.getString("SFR_UKM_CODE"));
			// 依頼部門コード
			entity.setRequestDetailItemCode(rs.getString("SFR_IRAI_DEP_CODE"));
			// 部門コード
			entity.setDepertmentCode(rs.getString("SFR_DEP_CODE"));
			// 振込金額
			entity.setFuriKin(rs.getBigDecimal("SFR_FURI_KIN"));
			// 支払日
			entity.setPaymentDate(rs.getDate("SFR_SIHA_DATE"));
			// 振込先口座コード
			entity.setFuriCbkCode(rs.getString("SFR_FURI_CBK_CODE"));
			// 振込先銀行コード
			entity.setFuriBankCode(rs.getString("SFR_FURI_BNK_CODE"));
			// 振込先支店コード
			entity.setFuriBankOfficeCode(rs.getString("SFR_FURI_STN_CODE"));
			// 登録日付
			entity.setInpDate(rs.getDate("INP_DATE"));
			// 更新日付
			entity.setUpdDate(rs.getDate("UPD_DATE"));
			// プログラムID
			entity.setPrgId(rs.getString("PRG_ID"));
			// ユーザーID
			entity.setUsrId(rs.getString("USR_ID"));
			// 受付番号
			entity.setUkeNo(rs.getString("SFR_UTK_NO"));
			// 依頼書支払方法
			entity.setSfrPaymentCode(rs.getString("SFR_HOH_CODE"));
			// 通貨コード
			entity.setCurrencyCode(rs.getString("SFR_CUR_CODE"));
			// 入金金額
			entity.setInKin(rs.getBigDecimal("SFR_IN_KIN"));
			// 支払方法コード
			entity.setPaymentCode(rs.getString("HOH_HOH_CODE"));
			// 支払内訳コード
			entity.setHohPaymaneNaiCode(rs.getString("HOH_NAI_CODE"));

			// Chosen per row by the row's own breakdown code. A row with no payment method master
			// match takes the payment method columns.
			if (PaymentKind.EMP_PAY_UNPAID.value.equals(rs.getString("HOH_NAI_CODE"))) {
				// 科目コード
				entity.setCbkItemCode(rs.getString("CBK_KMK_CODE"));
				// 補助科目コード
				entity.setCbkSubItemCode(rs.getString("CBK_HKM_CODE"));
				// 内訳科目コード
				entity.setCbkDetailItemCode(rs.getString("CBK_UKM_CODE"));
				// 部門コード
				entity.setCbkDepertmentCode(rs.getString("CBK_DEP_CODE"));
			} else {
				// 科目コード
				entity.setHohItemCode(rs.getString("HOH_KMK_CODE"));
				// 補助科目コード
				entity.setHohSubItemCode(rs.getString("HOH_HKM_CODE"));
				// 内訳科目コード
				entity.setHohDetailItemCode(rs.getString("HOH_UKM_CODE"));
				// 部門コード
				entity.setHohDepertmentCode(rs.getString("HOH_DEP_CODE"));
			}

			list.add(entity);
		}

		// The list keeps the row order given by the ORDER BY in get.
		return list;
	}

}
