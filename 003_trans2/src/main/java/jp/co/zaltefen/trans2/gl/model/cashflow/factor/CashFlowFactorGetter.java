/*
 * Declares how cash-flow detail lines are loaded for a search condition, and provides one row
 * mapper that subclasses call once per result row. The mapper turns a joined journal-detail query
 * row into an OccurDetail, reading columns by name, so every subclass query must select all of
 * them, including the DEBIT and CREDIT aliases.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow.factor;

import java.sql.ResultSet;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;

/**
 * 資金繰り要素を取得
 */
public abstract class CashFlowFactorGetter extends TModel {

	/**
	 * 検索条件に一致する資金繰り要素を取得
	 * 
	 * @param condition
	 * @return 資金繰り要素リスト
	 * @throws TException
	 */
	public abstract List<OccurDetail> getCashFlowFactors(CashFlowFactorSearchCondition condition) throws TException;

	/**
	 * マッピング.
	 * 
	 * @param rs 結果セット
	 * @return 発生詳細
	 * @throws Exception 例外エラー
	 */
	protected OccurDetail mapping(ResultSet rs) throws Exception {
		OccurDetail bean = new OccurDetail();

		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCompanyName(rs.getString("KAI_NAME_S"));
		bean.setSlipDate(rs.getDate("SWK_DEN_DATE"));
		bean.setSlipNo(rs.getString("SWK_DEN_NO"));
		// DEBIT and CREDIT are each read twice. The decrease field gets the debit amount and the
		// increase field gets the credit amount, so OccurDetail.getBalance yields credit minus
		// debit; for example, credit 500 and debit 200 give 300.
		bean.setDebit(rs.getBigDecimal("DEBIT"));
		bean.setCredit(rs.getBigDecimal("CREDIT"));
		bean.setDecrease(rs.getBigDecimal("DEBIT"));
		bean.setIncrease(rs.getBigDecimal("CREDIT"));
		// getInt returns 0 when the column is SQL NULL, so a null line number or debit/credit flag
		// arrives as 0 rather than null.
		bean.setRowNo(rs.getInt("SWK_GYO_NO"));
		bean.setRemark(rs.getString("SWK_GYO_TEK"));
		bean.setItemCode(rs.getString("SWK_KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME_S"));
		bean.setSubItemCode(rs.getString("SWK_HKM_CODE"));
		bean.setSubItemName(rs.getString("HKM_NAME_S"));
		bean.setDetailItemCode(rs.getString("SWK_UKM_CODE"));
		bean.setDetailItemName(rs.getString("UKM_NAME_S"));
		bean.setDc(Dc.getDc(rs.getInt("SWK_DC_KBN")));
		bean.setSlipTypeCode(rs.getString("DEN_SYU_CODE"));
		bean.setSlipTypeName(rs.getString("DEN_SYU_NAME"));
		bean.setApType(APType.get(rs.getString("KMK_CNT_AP")));
		bean.setArType(ARType.get(rs.getString("KMK_CNT_AR")));
		// KMK_CNT comes from an outer join, so when there is no matching row it is read as 0 and
		// that 0 is passed to AutoJornalAccountType.get.
		bean.setItemType(AutoJornalAccountType.get(rs.getInt("KMK_CNT")));
		return bean;
	}

}
