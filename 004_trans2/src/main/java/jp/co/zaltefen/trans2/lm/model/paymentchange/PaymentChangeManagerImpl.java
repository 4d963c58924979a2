/*
 * Produces the repayment list as a book, report bytes or Excel bytes, each path first fetching a
 * book through the PaymentChangeGetter component and returning null when it is null or empty. For
 * the Year type, getReport and getExcel refetch on clones of the condition moved forward seven
 * years at a time, up to a configured limit, and render all books together; Quarter has its own
 * layout, and any other type, null included, uses the monthly one.
 */
package jp.co.zaltefen.trans2.lm.model.paymentchange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBookAndLayout;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.lm.excel.PaymentChangeExcel;
import jp.co.zaltefen.trans2.lm.excel.PaymentChangeMonthlyExcel;
import jp.co.zaltefen.trans2.lm.excel.PaymentChangeQuarterExcel;
import jp.co.zaltefen.trans2.lm.report.PaymentChangeLayout;
import jp.co.zaltefen.trans2.lm.report.PaymentChangeMonthlyLayout;
import jp.co.zaltefen.trans2.lm.report.PaymentChangeQuarterLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 元利金返済表帳票用出力
 */
public class PaymentChangeManagerImpl extends TModel implements PaymentChangeManager {

	@Override
	public PaymentChangeBook get(PaymentChangeGetterCondition condition) throws TException {
		// The getter is looked up on every call, and the book it returns is passed back unchanged.
		PaymentChangeGetter dao = (PaymentChangeGetter) getComponent(PaymentChangeGetter.class);
		PaymentChangeBook book = dao.get(condition);
		return book;
	}

	@Override
	public byte[] getReport(PaymentChangeGetterCondition condition) throws TException {

		PaymentChangeBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		TReportLayout layout = null;
		if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
			// 年度
			List<LedgerBookAndLayout> books = new ArrayList<LedgerBookAndLayout>();

			// 1年目
			layout = new PaymentChangeLayout(getUser().getLanguage());
			books.add(new LedgerBookAndLayout(book, layout));

			// Example with the default limit of 25: from start Y the loop adds pages for Y+7, Y+14
			// and Y+21, then stops because Y+28 is not before Y+25, giving four books.
			Date ym = condition.getObjectYM();

			// 　最大年は設定ファイルにより決定
			Date max = DateUtil.addYear(condition.getObjectYM(), getMaxYears());

			// 7年以上先なら後続の年度のページも作成
			while (Util.isSmallerThenByYMD(DateUtil.addYear(ym, 7), max)) {

				// 7年進める
				ym = DateUtil.addYear(ym, 7);

				// Object.clone is shallow, so the clone shares company, lists and other fields;
				// only its target month is replaced, leaving the caller's condition untouched.
				PaymentChangeGetterCondition newCondition = condition.clone();
				newCondition.setObjectYM(ym);

				book = get(newCondition);
				if (book == null || book.isEmpty()) {
					// The first empty later year ends the expansion; pages already gathered are
					// still rendered.
					break;
				}

				// 拡張年度分の年度帳票レイアウト
				layout = new PaymentChangeLayout(getUser().getLanguage());
				books.add(new LedgerBookAndLayout(book, layout));
			}
			// layout is the last PaymentChangeLayout created, never null here, and renders every
			// book in the list as one output.
			return layout.getMultiReport(books);

		} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
			// 四半期
			layout = new PaymentChangeQuarterLayout(getUser().getLanguage());

		} else {
			// 月次
			layout = new PaymentChangeMonthlyLayout(getUser().getLanguage());

		}

		return layout.getReport(book);
	}

	/**
	 * @return 年度展開最大数
	 */
	protected int getMaxYears() {
		int maxYears = 25;
		// Any exception while reading or converting the property keeps the fallback of 25.
		try {
			// 年度展開する際の最大年設定
			maxYears = Util.avoidNullAsInt(ServerConfig.getProperty("trans.LM0060.max.years"));
		} catch (Exception e) {
			maxYears = 25;
		}

		// A value of 0 also means 25; a negative value is kept, which puts max before the start so
		// no later years are added.
		if (maxYears == 0) {
			maxYears = 25;
		}
		return maxYears;
	}

	@Override
	public byte[] getExcel(PaymentChangeGetterCondition condition) throws TException {

		PaymentChangeBook book = get(condition);
		if (book == null || book.isEmpty()) {
			return null;
		}

		byte[] data = null;
		if (PaymentChangeGetterCondition.OutputType.Year == condition.getOutputType()) {
			List<PaymentChangeBook> books = new ArrayList<PaymentChangeBook>();
			books.add(book);

			// 年度
			Date ym = condition.getObjectYM();

			// 　最大年は設定ファイルにより決定
			Date max = DateUtil.addYear(condition.getObjectYM(), getMaxYears());

			while (Util.isSmallerThenByYMD(DateUtil.addYear(ym, 7), max)) {

				// 7年進める
				ym = DateUtil.addYear(ym, 7);

				PaymentChangeGetterCondition newCondition = condition.clone();
				newCondition.setObjectYM(ym);

				book = get(newCondition);
				if (book == null || book.isEmpty()) {
					break;
				}
				
				books.add(book);
			}

			PaymentChangeExcel layout = new PaymentChangeExcel(getUser().getLanguage());
			// The original condition, not the clones, goes to the Excel writer along with every
			// collected book.
			data = layout.getExcel(books, condition);
			
		} else if (PaymentChangeGetterCondition.OutputType.Quarter == condition.getOutputType()) {
			// 四半期

			PaymentChangeQuarterExcel layout = new PaymentChangeQuarterExcel(getUser().getLanguage());
			data = layout.getExcel(book, condition);
			
		} else {
			// 月次
			
			PaymentChangeMonthlyExcel layout = new PaymentChangeMonthlyExcel(getUser().getLanguage());
			// As in getReport, PreviousPeriod, NextPeriod and a null output type all use the
			// monthly writer.
			data = layout.getExcel(book, condition);
		}

		return data;
	}

}
