/*
 * Changes only the PDF output of the payment check list: it renders with
 * PaymentCheckListSearchLayout and fixes the page row limit at 32. get and getExcel are inherited
 * unchanged.
 */
package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.report.PaymentCheckListSearchLayout;

/**
 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgè∆âÒ(èâä˙ÉfÅ[É^å©èoÇµópÅAç≈íZÉçÉbÉNè∞)
 */
public class PaymentCheckListSearchManagerImpl extends PaymentCheckListManagerImpl {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListManager#getReport(jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition)
	 */
	@Override
	public byte[] getReport(PaymentCheckListCondition condition) throws TException {
		// DBÇÊÇËã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^Çì«Ç›çûÇ›
		List<T_AP0262> list = getData(condition);
		// No rows returns null before the condition is touched. Otherwise 32 overwrites the
		// caller's condition object before getBook reads it.
		if (list == null || list.isEmpty()) {
			return null;
		}
		// ç≈íZÉçÉbÉNè∞ 32åèÅñÅ¡òAâ @íÀêÙ
		condition.setMaxRowCount(32);
		// Qteï\Ç™ópà”
		PaymentCheckListBook book = getBook(list, condition);
		// PDFê∂ê¨
		PaymentCheckListSearchLayout layout = new PaymentCheckListSearchLayout(getUser().getLanguage());
		return layout.getReport(book);
	}
}
