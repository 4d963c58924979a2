/*
 * Fetches actual-comparison data through the ActualCompareGetter component, gives the book a title
 * in the user's language, and hands it to a PDF or Excel layout. getReport and getExcel both call
 * get first, so the title is set before either layout sees the book. Drill-down detail with angle
 * conditions gets a base word followed by each non-NONE angle's display name; every other
 * condition gets one fixed word.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.excel.ActualCompareExcel;
import jp.co.zaltefen.trans2.gl.report.ActualCompareLayout;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 実績比較 Manager
 */
public class ActualCompareManagerImpl extends TModel implements ActualCompareManager {

	/**
	 * データ取得
	 * 
	 * @param condition 検索条件
	 * @return BalanceCompareBook
	 * @throws TException
	 */
	@Override
	public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException {

		// The data access component is looked up on each call rather than held in a field, and the
		// title set below replaces the book's constructor default.
		ActualCompareGetter dao = (ActualCompareGetter) getComponent(ActualCompareGetter.class);
		BalanceCompareBook book = dao.get(condition);
		if (condition.isDrillDownDetail() && null != condition.getManagementAngleSearchConditions()) {
			String title = getWord("C11883");
			// Names are appended in list order, each after a space; for example CUSTOMER, NONE,
			// EMPLOYEE yields the base word, then the CUSTOMER name, then the EMPLOYEE name, with
			// NONE skipped.
			for (ManagementAngleSearchCondition cond : condition.getManagementAngleSearchConditions()) {
				ManagementAngle angle = cond.getManagementAngle();
				if (ManagementAngle.NONE != angle) {
					title = title + " " + getAngleName(angle);
				}
			}
			book.setTitle(title);
		} else {
			book.setTitle(getWord("C11857"));
		}
		return book;
	}

	/**
	 * 管理軸の表示名を取得します。
	 * 
	 * @param angle 管理軸
	 * @return 表示名（該当なしは空文字）
	 */
	public String getAngleName(ManagementAngle angle) {
		// A null angle returns an empty string before the company, its config or the user are
		// read.
		if (null == angle) return "";
		Company company = getCompany();
		AccountConfig config = company.getAccountConfig();
		String lang = getUser().getLanguage();
		switch (angle) {
			case NONE:
				return MessageUtil.getWord(lang, "C01748");
			case CUSTOMER:
				return MessageUtil.getWord(lang, "C00408");
			case EMPLOYEE:
				return MessageUtil.getWord(lang, "C00246");
			// Management axes 1 to 6 take their names from the company's account configuration
			// instead of message resources.
			case MANAGEMENT1:
				return config.getManagement1Name();
			case MANAGEMENT2:
				return config.getManagement2Name();
			case MANAGEMENT3:
				return config.getManagement3Name();
			case MANAGEMENT4:
				return config.getManagement4Name();
			case MANAGEMENT5:
				return config.getManagement5Name();
			case MANAGEMENT6:
				return config.getManagement6Name();
			case SUMCUSTOMER:
				return MessageUtil.getWord(lang, "C01149");
			case DEPARTMENT:
				return MessageUtil.getWord(lang, "C00467");
		}
		// Reached only for an enum constant with no case above.
		return "";

	}

	/**
	 * PDFレポート取得 <br>
	 * 
	 * @param condition Pdf出力条件
	 * @return PDFデータ
	 * @throws TException
	 */
	@Override
	public byte[] getReport(BalanceCompareGetterCondition condition) throws TException {

		BalanceCompareBook book = get(condition);
		// A null or empty book produces no document: null is returned and no layout is built.
		if (book == null || book.isEmpty()) {
			return null;
		}

		ActualCompareLayout layout = new ActualCompareLayout(getUser().getLanguage());
		byte[] data = layout.getReport(book);

		return data;

	}

	/**
	 * Excelデータ取得 <br>
	 * 
	 * @param condition Excel出力条件
	 * @return ExcelデータByte配列
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(BalanceCompareGetterCondition condition) throws TException {

		BalanceCompareBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		ActualCompareExcel layout = new ActualCompareExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(book);

		return data;
	}
}
