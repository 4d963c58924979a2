/*
 * Produces Shift_JIS text of interest-expense rows. build(condition) turns the build condition
 * into a DAO query whose date range derives from the condition's date, loads the rows, and hands
 * them to build(list). build(list) writes one header line and then one comma-separated line per
 * row. It returns null when no rows match, and wraps any failure, including DAO or encoding
 * errors, in a TException.
 */
package jp.co.zaltefen.trans2.tj.model.build;

import java.util.Collections;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.tj.model.lm.IfInterestExpense;
import jp.co.zaltefen.trans2.tj.model.lm.IfInterestExpenseCondition;
import jp.co.zaltefen.trans2.tj.model.lm.IfInterestExpenseDao;

/**
 * 申請書ビルドマネージャ
 */
public class InterestExpenseBuildManager extends TModel {

	/**
	 * 申請書作成
	 * 
	 * @param condition
	 * @return byte[] FBデータ
	 * @throws TException
	 */
	public byte[] build(InterestExpenseBuildCondition condition) throws TException {

		try {

			IfInterestExpenseCondition ifcondition = new IfInterestExpenseCondition();
			ifcondition.setCompany(condition.getCompany());
			ifcondition.setDate(condition.getDate());
			// Both range bounds come from the one condition date: the start is the fiscal period's
			// beginning that the company reports for it, and the end is DateUtil.getLastDate of
			// it.
			ifcondition.setDateFrom(condition.getCompany().getFiscalPeriod().getDateBeginningOfPeriod(condition.getDate()));
			ifcondition.setDateTo(DateUtil.getLastDate(condition.getDate()));
			List<IfInterestExpense> list = Collections.emptyList();

			IfInterestExpenseDao dao = (IfInterestExpenseDao)getComponent(IfInterestExpenseDao.class);
			list = dao.get(ifcondition);

			// Callers get null, not an empty payload, when nothing matches.
			if (list.isEmpty()) return null;
			
			// Encoding happens once, over the complete text the overload below returns.
			return build(list).getBytes("Shift_JIS");

		} catch (Exception e) {
			throw new TException(e);
		}

	}

	/**
	 * FBデータ作成
	 * 
	 * @param list
	 * @return 作成データ
	 */
	protected String build(List<IfInterestExpense> list) {
		
		StringBuffer out = new StringBuffer("");

		// Header line: a colon marker and the fixed 内訳区分=15, ended by CRLF like every row.
		out.append(":"); // 冒頭記号
		out.append("内訳区分=15");
		out.append("\r\n");

		for (IfInterestExpense bean : list) {
			// Each row has sixteen comma-separated fields with no comma after the last. Name and
			// address fields go through StringUtil.leftBX with width 32, and the rest through
			// Util.avoidNull.
			out.append(StringUtil.leftBX(bean.getBborrowingClient(), 32) + ","); // 借入先名 ≪文字列 32≫
			out.append(Util.avoidNull(bean.getRelationship()) + ",");// 対象会社区分 ≪区分≫
			out.append(StringUtil.leftBX(bean.getAddressUpper(), 32) + ",");// 住所1 ≪文字列 32≫
			out.append(StringUtil.leftBX(bean.getAddressLower(), 32) + ",");// 住所2 ≪文字列 32≫
			// toPlainString keeps amounts out of exponent form, so a BigDecimal of 1E+3 is written
			// as 1000.
			out.append(Util.avoidNull(bean.getEndingYearAmount().toPlainString()) + ",");// 期末現在高 ≪整数 整数15桁≫
			out.append(Util.avoidNull(bean.getInterestExpense().toPlainString()) + ",");// 支払利息 ≪整数 整数15桁≫
			out.append(Util.avoidNull(DecimalUtil.roundNum(bean.getRefundableRates(),3).toPlainString()) + ",");// 還元時利率 ≪端数 小数12桁≫
			out.append(Util.avoidNull(bean.getReasonUpper()) + ","); // 取引状況1 ≪区分≫
			out.append(Util.avoidNull(bean.getReasonLower()) + ","); // 取引状況2 ≪区分≫
			out.append(Util.avoidNull(bean.getSecurityUpper()) + ","); // 担保状況1 ≪区分≫
			out.append(Util.avoidNull(bean.getSecurityLower()) + ","); // 担保状況2 ≪区分≫
			out.append(Util.avoidNull(bean.getKmkCode())+ ","); // 勘定科目コード ≪文字列 15≫
			out.append(Util.avoidNull(bean.getKmkName())+ ","); // 勘定科目名 ≪文字列 30≫
			out.append(Util.avoidNull(bean.getHkmCode())+ ","); // 補助科目コード ≪文字列 18≫
			out.append(Util.avoidNull(bean.getHkmName())+ ","); // 補助科目名 ≪文字列 30≫
			out.append(Util.avoidNull(bean.getNotCovered())); // 借入状況あり且つ対象外法人 ≪区分≫
			out.append("\r\n");
		}
		
		return out.toString();
	}
}
