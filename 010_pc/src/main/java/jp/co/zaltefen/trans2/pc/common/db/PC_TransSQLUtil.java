/*
 * Builds a SQL condition fragment for consolidated company membership from a
 * PcCompanyOutputCondition, each test led by " AND " so it follows an existing WHERE condition;
 * the one-argument overload uses the alias dpk.
 */
package jp.co.zaltefen.trans2.pc.common.db;

import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;

/**
 * 連結所属情報用のSQLユーティリティクラス
 */
public class PC_TransSQLUtil extends TransSQLUtil {

	/**
	 * 連結所属情報の抽出条件ステートメントの取得
	 * 
	 * @param ccc 出力条件
	 * @param alias Table名の代替文字列
	 * @return Statement
	 */
	public static String getPcCompanyOutputConditionStatement(PcCompanyOutputCondition ccc, String alias) {

		// The organization code test is always added, so the result is never empty; every later
		// test is optional.
		String statement = " AND " + alias + ".DPK_SSK = " + SQLUtil.getParam(ccc.getCompanyOrganizationCode());

		// Including lower companies relaxes the level test to >=; otherwise only rows at exactly
		// that level match.
		if (ccc.isIncludeUnderCompany()) {
			statement += " AND " + alias + ".DPK_LVL >= " + Integer.toString(ccc.getLevel());
		} else {
			statement += " AND " + alias + ".DPK_LVL = " + Integer.toString(ccc.getLevel());
		}

		// The column name carries the level number, e.g. superior level 1 compares alias.DPK_LVL_1
		// with the superior company code.
		if (!Util.isNullOrEmpty(ccc.getSuperiorCompany())) {
			statement += " AND " + alias + ".DPK_LVL_" + Integer.toString(ccc.getSuperiorLevel()) + " = "
				+ SQLUtil.getParam(ccc.getSuperiorCompany().getCode());
		}

		// From, to and the optional list test the chosen level's own column, so level 3 with a
		// from code gives alias.DPK_LVL_3 >= code.
		if (!Util.isNullOrEmpty(ccc.getCompanyFrom())) {
			statement += " AND " + alias + ".DPK_LVL_" + Integer.toString(ccc.getLevel()) + " >= "
				+ SQLUtil.getParam(ccc.getCompanyFrom().getCode());
		}

		if (!Util.isNullOrEmpty(ccc.getCompanyTo())) {
			statement += " AND " + alias + ".DPK_LVL_" + Integer.toString(ccc.getLevel()) + " <= "
				+ SQLUtil.getParam(ccc.getCompanyTo().getCode());
		}

		List<String> departmentlist = ccc.getOptionalCompaniesCode();
		if (departmentlist != null && !departmentlist.isEmpty()) {
			statement += " AND " + alias + ".DPK_LVL_" + Integer.toString(ccc.getLevel()) + " IN "
				+ SQLUtil.getInStatement(departmentlist);
		}

		return statement;
	}

	/**
	 * 連結所属情報の抽出条件ステートメントの取得
	 * 
	 * @param ccc 出力条件
	 * @return Statement
	 */
	public static String getPcCompanyOutputConditionStatement(PcCompanyOutputCondition ccc) {
		return getPcCompanyOutputConditionStatement(ccc, "dpk");
	}
}
