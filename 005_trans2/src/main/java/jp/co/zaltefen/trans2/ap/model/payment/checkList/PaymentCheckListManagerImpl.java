/*
 * Turns the rows fetched through the PaymentCheckListLogic component into a PaymentCheckListBook,
 * and can render that book as a PDF or an Excel file. get, getReport and getExcel share one path:
 * getData fetches the rows, an empty result returns null, and getBook builds the book that the
 * chosen layout then renders. getBook adds a single header, then walks the rows in order and uses
 * GOUKEI_FLG to pick the row type: "0" gives an upper and a lower detail line, and other values
 * give a sum line. Labels come from getWord codes, and currency defaults come from the company's
 * key currency.
 */
package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.excel.PaymentCheckListExcel;
import jp.co.zaltefen.trans2.ap.report.PaymentCheckListLayout;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgè∆âÒ
 */
public class PaymentCheckListManagerImpl extends TModel implements PaymentCheckListManager {

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListManager#get(jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition)
	 */
	@Override
	public PaymentCheckListBook get(PaymentCheckListCondition condition) throws TException {
		// DBÇÊÇËã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^Çì«Ç›çûÇ›
		List<T_AP0262> list = getData(condition);
		// A null or empty result gives null, not an empty book, so callers must check for null.
		if (list == null || list.isEmpty()) {
			return null;
		}
		// Qteï\Ç™ópà” (ÉfÅ[É^ï“èWÇ»Ç«)
		PaymentCheckListBook book = getBook(list, condition);
		return book;
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListManager#getReport(jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition)
	 */
	@Override
	public byte[] getReport(PaymentCheckListCondition condition) throws TException {
		// DBÇÊÇËã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^Çì«Ç›çûÇ›
		List<T_AP0262> list = getData(condition);
		// Same null return as get, so no layout object is created when there are no rows.
		if (list == null || list.isEmpty()) {
			return null;
		}
		// Qteï\Ç™ópà”
		PaymentCheckListBook book = getBook(list, condition);
		// PDFê∂ê¨
		PaymentCheckListLayout layout = new PaymentCheckListLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	/**
	 * @see jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListManager#getExcel(jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListCondition)
	 */
	@Override
	public byte[] getExcel(PaymentCheckListCondition condition) throws TException {
		// DBÇÊÇËã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^Çì«Ç›çûÇ›
		List<T_AP0262> list = getData(condition);
		// Same null return, so callers get null rather than an empty spreadsheet.
		if (list == null || list.isEmpty()) {
			return null;
		}
		// Qteï\Ç™ópà” (ÉfÅ[É^ï“èWÇ»Ç«)
		PaymentCheckListBook book = getBook(list, condition);
		// Excelê∂ê¨
		PaymentCheckListExcel paymentExcel = new PaymentCheckListExcel(getUser().getLanguage());
		return paymentExcel.getExcel(book);
	}

	/**
	 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^éÊìæ
	 * 
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return ã‡ëÿÉíÅ[ÉNÉäÉXÉgï\
	 * @throws TException ä˙è„ÅEç~îzñûÊEãęé]íöé~ÅEïœä∑éÜçsè«çœ
	 */
	protected List<T_AP0262> getData(PaymentCheckListCondition condition) throws TException {
		// The logic component is looked up on every call. Because this method is protected, a
		// subclass can override it to change where the rows come from.
		PaymentCheckListLogic logic = (PaymentCheckListLogic) getComponent(PaymentCheckListLogic.class);
		return logic.getData(condition);
	}

	/**
	 * QteÇÇ©Ç‹ÇÌÇ∑ÉNÉâÉX
	 * 
	 * @param list ÉfÅ[É^
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return Qte
	 * @throws TException
	 */
	public PaymentCheckListBook getBook(List<T_AP0262> list, PaymentCheckListCondition condition) throws TException {
		// Qteèâä˙âª
		PaymentCheckListBook book = createBook();
		// The condition is stored on the book, and the page row limit is copied from it. The
		// search subclass sets that limit to 32 before calling this method.
		book.setCondition(condition);
		book.setItemName(getCompany().getAccountConfig().getItemName());
		book.setMaxRowCount(condition.getMaxRowCount());
		// Qteç\í¢
		for (int i = 0; i <= list.size() - 1; i++) {
			T_AP0262 bean = list.get(i);
			// The header is added only once, while the first row is being handled, so it comes
			// before any detail or sum line.
			if (i == 0) {
				// å©èo
				book.addHeader(getHeader(condition));
			}
			// GOUKEI_FLG must not be null here. "0" marks an ordinary row, and every other value
			// is treated as a total row.
			if (bean.getGOUKEI_FLG().equals("0")) {
				// á´ÇÕí èÌÇÃçsÇÃèÍçá
				List<LedgerSheetDetail> lstDetail = new ArrayList<LedgerSheetDetail>();
				// An ordinary row becomes two lines, upper then lower. Both are handed to the book
				// in one call, while sum rows go in one at a time through addDetail.
				lstDetail.add(getDetailUpper(bean));
				lstDetail.add(getDetailUnder(bean));

				// The pair goes in together, with the upper line first, because the list was built
				// in that order.
				book.addDetailsWhenNoSpaceThenNewPage(lstDetail);

			} else {
				// á´ÇÕçáåvÇÃçsÇ»ÇÁ
				PaymentCheckListDetail sumRow = getSum(bean);
				// éüçsÇÃçáåvÇ™ìØÇ∂ÉåÉxÉãÇÃèÍçáÅAäµè„èúéŒÇ≥Ç»Ç¢
				if (i != list.size() - 1) {
					// If the next row has the same total level, this sum row's label is cleared.
					// For example, with levels "2","2" at i=4 and i=5, row 4 shows no name and
					// only row 5 keeps its label. The last row is never compared, so it always
					// keeps its label.
					if (bean.getGOUKEI_FLG().equals(list.get(i + 1).getGOUKEI_FLG())) {
						sumRow.setKmkName("");
					}
				}
				book.addDetail(sumRow);
			}
		}
		return book;
	}

	/**
	 * ÉwÉbÉ_Éå
	 * 
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return ÉwÉbÉ_Éå
	 */
	protected PaymentCheckListHeader getHeader(PaymentCheckListCondition condition) {
		// The header text is built from the condition's flags. Each selected option adds its word
		// followed by a space.
		PaymentCheckListHeader header = createHeader();
		header.setTitle(getWord("C02544")); // í‘ïtç›ãíë¨ï\
		header.setKaiName(getCompany().getName()); // âÔé–ñº
		// > çœ âÔåv⁄ í˜ç≠ èCê≥âËç≠
		header.setSihaDate("(" + getWord("C01098") + "\uff1a" + DateUtil.toYMDString(condition.getSihaDateFrom()) + " \uff5e "
			+ DateUtil.toYMDString(condition.getSihaDateTo()) + ")"); // éxï•ì˙
		// âﬁóØïsé˚Ç»Ç«ÅiïKê{âÒëŒìñèîòåÿÅEé©ìÆçœâﬁóØÅEâﬁóØÅj 1:âﬁóØÅ@!6:åxç∑âﬁóØÅ@!3:çœÅ@!0:î≤Ç©ÇËÅ@(63åÖ)
		// ìoò^çœÅiäÆóπãÊï™ÅÅ1Åj
		String sSihaState = "";
		// ñ¢èàóùÇ÷ï\é¶
		if (condition.isMisyori()) {
			// The status words are appended in a fixed order. For example, choosing misyori and
			// paid gives "<C01749> <C02472> " with a trailing space, and no flags gives "".
			sSihaState += getWord("C01749") + " ";
		}
		// éÛïtéûçœÇ≈ï\é¶
		if (condition.isUketsukesime()) {
			sSihaState += getWord("C10228") + " ";
		}
		// åàçœç¨ÇÃï\é¶
		if (condition.isSettled()) {
			sSihaState += getWord("C11605") + " ";
		}
		// éxï•çœÇÃï\é¶
		if (condition.isPaid()) {
			sSihaState += getWord("C02472") + " ";
		}
		// èÿåŸéxï•Çï\é¶
		if (condition.isHoryu()) {
			sSihaState += getWord("C01948");
		}
		// The C01948 word, when present, is the only status word added without a trailing space.
		header.setSihaState(sSihaState);

		// > ÇÎÇeÇïÒ èä
		String sUpdKbn = "";
		// The entry and approve words are optional, but C00169 is always appended, so this text is
		// never empty.
		if (condition.isEntry()) {// ì¸óÕÇï\é¶
			sUpdKbn += getWord("C01258") + " ";
		}
		if (condition.isApprove()) {// ägîFÇï\é¶
			sUpdKbn += getWord("C01168") + " ";
		}
		// ç¿ñ⁄êÿë÷
		sUpdKbn += getWord("C00169"); // çÏê¨
		header.setUpdKbn(sUpdKbn);
		// > î≠ê∂í ö Øãl âí∑é´ ÉJÅ[ÉìÉfÅ[É^éÛë∞ä˙äŘ
		header.setKeyCurrency(getCompany().getAccountConfig().getKeyCurrency().getCode());
		// This text stays "" when neither temporary nor on-time is selected.
		String sSihaKbn = "";
		if (condition.isTemporary()) { // âºê˜ì˝Ç™í«â¡Ç≥ÇÍÇΩèÍçá
			sSihaKbn += getWord("C00555") + " ";
		}
		if (condition.isOnTime()) { // 1:ível Ç™í«â¡Ç≥ÇÍÇΩèÍçá
			sSihaKbn += getWord("C00380") + " ";
		}
		header.setSihaKbn(sSihaKbn);
		return header;
	}

	/**
	 * è„íiçsÇÃîzíuÇæÇØ
	 * 
	 * @param bean ÉfÅ[É^ä«óÌçs
	 * @return è„íiçsÇÃîzíuÇæÇØÉfÅ[É^Çè„íiçsÉvÉçÉpÉeÉBÇ…ì\ÇËïtÇØ
	 */
	protected PaymentCheckListDetail getDetailUpper(T_AP0262 bean) {
		// The upper line of an ordinary row shows the amount in the row's own currency. That
		// amount is IN_SIHA_KIN, with decimal places taken from DEC_KETA.
		PaymentCheckListDetail detail = createDetail();
		detail.setRowType(PaymentCheckListDetail.ROW_TYPE.DETAIL_UPPER); // è„íiçsÇì´ÇÕÉ^ÉCÉvÇÃçsÇ∆ÇÈ
		detail.setSihaDate(DateUtil.toYMDString(bean.getSIHA_DATE())); // éxï•ì˙
		detail.setTriCode(Util.avoidNull(bean.getSIHA_CODE())); // éxï•êÊÉRÅ[Éh
		detail.setTriName(Util.avoidNull(bean.getTRINAME())); // éxï•êÊê≥éÆÉRÅ[Éh
		detail.setDenNo(Util.avoidNull(bean.getDENNO())); // ì`ï[Çm
		detail.setDepCode(Util.avoidNull(bean.getDEPCODE())); // é–ã∆
		detail.setDepName(Util.avoidNull(bean.getDEPNAME())); // é–ã∆
		detail.setCurCode(bean.getCUR_CODE()); // í ò
		detail.setKeyCurCode(getCompany().getAccountConfig().getKeyCurrency().getCode()); // âÔåvíÜâ› ? âÔé–ÉÇÉWÉÖÅ[Éãíè É{ÉfÉBÉRÉ}Å[ÉN/í ö (ÉUë„énéû)
		detail.setKingaku(DecimalUtil.avoidNull(bean.getIN_SIHA_KIN())); // ã‡äz
		// DEC_KETA is a string in the bean and is converted to an int here through avoidNullAsInt.
		detail.setDecimalPoint(Util.avoidNullAsInt(bean.getDEC_KETA())); // è¨êîì_åÖ
		detail.setUtkNo(Util.avoidNull(bean.getUTK_NO()));
		// Both status fields start with the same settlement word. Only the PDF field can then be
		// replaced, based on UPD_KBN.
		String kesaiKbn = getPaymentStatus(bean);
		detail.setSihaState(kesaiKbn);
		detail.setSihaStatePDF(kesaiKbn);
		// ç›âÔÇÕFB, FBóØïsÇÃèÍçáÁAìoò^ÅEê\ãÅÇ“éóèàóùíÜÇÇ≈ï\é¶
		if (!Util.isNullOrEmpty(bean.getUPD_KBN())) {
			// ENTRY, DENY and FIELD_DENY show the C01258 word, and APPROVE and FIELD_APPROVE show
			// C01168. Any other state keeps the settlement word from getPaymentStatus.
			if (bean.getUPD_KBN() == SlipState.ENTRY.value || bean.getUPD_KBN() == SlipState.DENY.value
				|| bean.getUPD_KBN() == SlipState.FIELD_DENY.value) {
				kesaiKbn = getWord("C01258");
			} else if (bean.getUPD_KBN() == SlipState.APPROVE.value || bean.getUPD_KBN() == SlipState.FIELD_APPROVE.value) {
				kesaiKbn = getWord("C01168");
			}
			detail.setSihaStatePDF(kesaiKbn);
		}
		detail.setHohCode(Util.avoidNull(bean.getHOH_CODE())); // åæâ›ÉRÅ[Éh
		detail.setHohName(Util.avoidNull(bean.getHOH_NAME())); // åæâ›ñº
		detail.setTek(Util.avoidNull(bean.getTEK())); // ê`ó˜àÍóóÇã´äEÇ≈èoóÕ
		return detail;
	}

	/**
	 * â∫íiçsÇÃîzíuÇæÇØ
	 * 
	 * @param bean ÉfÅ[É^ä«óÌçs
	 * @return â∫íiçsÇÃîzíuÇæÇØÉfÅ[É^ÇâzíiçsÉvÉçÉpÉeÉBÇ…ì\ÇËïtÇØ
	 */
	protected PaymentCheckListDetail getDetailUnder(T_AP0262 bean) {
		// The lower line always shows KIN in the company key currency, with that currency's
		// decimal places, whatever the row's CUR_CODE is.
		PaymentCheckListDetail detail = createDetail();
		detail.setRowType(PaymentCheckListDetail.ROW_TYPE.DETAIL_UNDER); // è„íiçsÇì´ÇÕÉ^ÉCÉvÇÃçsÇ∆ÇÈ
		String sihaKbn = getPaymentKbn(bean);
		detail.setSihaKbn(sihaKbn); // éxï•ãÊï™ÅFâºê˜ì˝ìoò^ÅAí èÌîNãã
		detail.setTjkCode(Util.avoidNull(bean.getTJKCODE())); // ëSéxï•ï˚ñ@ÉRÅ[Éh
		detail.setFuriKoza2(Util.avoidNull(bean.getFURI_KOZA_CODE2())); // êUçûå˚ç¿ÇQ
		detail.setSNo(Util.avoidNull(bean.getSEI_NO())); // ê\ãÅÇm
		detail.setDenDate(DateUtil.toYMDString(bean.getDENDATE())); // ì`ï[ì˙
		detail.setKmkCode(Util.avoidNull(bean.getKMKCODE())); // ã»äÒâ»ñ⁄ÉRÅ[Éh
		detail.setKmkName(Util.avoidNull(bean.getKMKNAME())); // ã»äÒâ»ñ⁄ñº
		// The currency code and the key currency code both get the key currency here, unlike the
		// upper line, which uses the row's own currency.
		detail.setCurCode(getCompany().getAccountConfig().getKeyCurrency().getCode()); // í ò é∏åÕ-íÜêõÅAâºîıàÍó©ÅAï€óØ(âºîı)(ÉfÅ[É^ï€ë∂éû)éû
																							// A"5"
		detail.setKeyCurCode(getCompany().getAccountConfig().getKeyCurrency().getCode()); // âÔåvíÜâ› ?-
																						// âÔé–ÉÇÉWÉÖÅ[Éãíè ã‡ò_ÅEëΩíÜ(èoéxíÜâÒÅEÉÅÉjÉÖÅ[ÉãÉfÅ[É^)éû
																							// 1:âÔåv⁄
																							// í˜ç≠ èCê≥âËç≠â~ ?
		detail.setKingaku(DecimalUtil.avoidNull(bean.getKIN())); // ì`ï[ã‡äz
		detail.setDecimalPoint(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint()); // ã‡äzè¨êîì_åÖ êUë÷ãÁï ?-
																									// çÇê¨í¨ÅF×Ô îNåéì˙Å^ìVêuãÛçœÅ^âºéxï•âÒêî
																									// 1:àÂñ‰ ó C
		detail.setSihaDenNo(Util.avoidNull(bean.getSIHA_DENNO())); // éxï•ì`ï[ÅF×Ô
		// Only "0" leaves the hold column blank, and any other value shows the C01948 word.
		if (Util.avoidNull(bean.getHORYU()).equals("0")) { // âﬁóØÉtÉâÉO
			detail.setHoryuKbn(""); // âﬁóØïsîñ
		} else {
			detail.setHoryuKbn(getWord("C01948")); // âﬁóØ
		}
		// PDF
		if (!Util.isNullOrEmpty(bean.getUPD_KBN())) {
			// ìoò^ÅAê\ãÅÇÃèÍçá
			if (bean.getUPD_KBN() == SlipState.ENTRY.value || bean.getUPD_KBN() == SlipState.DENY.value
				|| bean.getUPD_KBN() == SlipState.FIELD_DENY.value) {
				// These state groups match the ones used for the upper line's PDF status.
				detail.setUpdKbn(getWord("C01258")); // ì¸óÕ
			} else if (bean.getUPD_KBN() == SlipState.APPROVE.value || bean.getUPD_KBN() == SlipState.FIELD_APPROVE.value) {
				detail.setUpdKbn(getWord("C01168")); // ägîF
			}
		} else {
			// An empty UPD_KBN gives "". A non-empty value that matches none of the listed states
			// leaves UpdKbn unset.
			detail.setUpdKbn(""); // ÅÅÅÅ?
		}
		detail.setFuriKozaCode(Util.avoidNull(bean.getFURI_KOZA_CODE())); // êUçûêÊñºÅFÅ|ÅF1:ÉæÉBÅ@åªñ±ã«ìoò^(ÇPåÖÇ»ÇÁZ3,2åÖÇ©ÇÁ)
		detail.setFuriKozaName(Util.avoidNull(bean.getFURI_BNK_NAME())); // êUçûêÊñº
		detail.setFuriKoza(Util.avoidNull(bean.getFURI_KOZA_CODE1())); // êUçûå˚ç¿ÇP
		detail.setTek(Util.avoidNull(bean.getTEK())); // ê`ó˜àÍóóÇã´äEÇ≈èoóÕ
		return detail;
	}

	/**
	 * çáåvçs
	 * 
	 * @param bean ÉfÅ[É^ä«óÌçs
	 * @return çáåvçsÇîzíuÇæÇØÉfÅ[É^Çè„íiçsÉvÉçÉpÉeÉBÇ…ì\ÇËïtÇØ
	 * @throws TException
	 */
	protected PaymentCheckListDetail getSum(T_AP0262 bean) throws TException {
		PaymentCheckListDetail detail = createDetail();
		// Levels "1", "2" and "3" pick the row type and the bracketed label. Any other value
		// leaves both unset.
		if (bean.getGOUKEI_FLG().equals("1")) {
			detail.setRowType(PaymentCheckListDetail.ROW_TYPE.TRI_SUM);
			detail.setKmkName("\uff1c" + getWord("C02533") + "\uff1e"); // éxï•êÊÉiÉJían
		} else if (bean.getGOUKEI_FLG().equals("2")) {
			detail.setRowType(PaymentCheckListDetail.ROW_TYPE.DAY_SUM);
			detail.setKmkName("\uff1c" + getWord("C02563") + "\uff1e"); // éxï•ì˙ï ?
		} else if (bean.getGOUKEI_FLG().equals("3")) {
			detail.setRowType(PaymentCheckListDetail.ROW_TYPE.ALL_SUM);
			detail.setKmkName("\uff1c" + getWord("C01787") + "\uff1e"); // çáåv
		}
		String keyCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode();

		// âÔé–í ò 
		if (Util.isNullOrEmpty(Util.avoidNull(bean.getCUR_CODE()))) {
			detail.setCurCode(keyCurrency);
			int decimalPoint = this.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
			detail.setSihaKin(NumberFormatUtil.formatNumber(bean.getKIN(), decimalPoint));
		} else {
			detail.setCurCode(bean.getCUR_CODE());
			int decimalPoint = 0;
			if (!Util.isNullOrEmpty(Util.avoidNull(bean.getDEC_KETA()))) {
				// DEC_KETA defaults to 0 when it is empty. For example, "2" gives 2 decimal
				// places, and a non-numeric value makes parseInt throw NumberFormatException.
				decimalPoint = Integer.parseInt(Util.avoidNull(bean.getDEC_KETA()));
			}
			detail.setSihaKin(FormatUtil.foreingAmountFormat(keyCurrency, bean.getCUR_CODE(),
				DecimalUtil.avoidNull(bean.getIN_SIHA_KIN()), decimalPoint));
		}
		return detail;
	}

	/**
	 * éxï•èÛë‘è”íl
	 * 
	 * @param kesaiKbn
	 * @return str
	 */
	@Deprecated
	protected String getPaymentStatus(String kesaiKbn) {
		// Maps the code without looking at FB_KBN, so "1" and "2" both give C10228. The argument
		// must not be null, because equals is called on it.
		String str = "";

		if (kesaiKbn.equals("0")) {
			str = getWord("C01749"); // ñ¢èàóù
		} else if (kesaiKbn.equals("1")) {
			str = getWord("C10228"); // éÛïtéûçœ
		} else if (kesaiKbn.equals("2")) {
			str = getWord("C10228"); // ïsëÿ
		} else if (kesaiKbn.equals("3")) {
			str = getWord("C02472"); // éxï•çœÇ›
		}
		return str;
	}

	/**
	 * éxï•èÛë‘è”íl
	 * 
	 * @param bean ÉfÅ[É^ä«óÌçs
	 * @return str
	 */
	protected String getPaymentStatus(T_AP0262 bean) {
		String str = "";
		String kesaiKbn = bean.getKESAI_KBN();
		// KESAI_KBN must not be null. "2" is split by FB_KBN: 1 gives C10209, and any other value
		// gives C10228. Unknown codes give "".
		if (kesaiKbn.equals("0")) {
			str = getWord("C01749"); // ñ¢èàóù
		} else if (kesaiKbn.equals("1")) {
			str = getWord("C10228"); // éÛïtéûçœ
		} else if (kesaiKbn.equals("2") && bean.getFB_KBN() != 1) {
			str = getWord("C10228"); // ïsëÿ
		} else if (kesaiKbn.equals("2") && bean.getFB_KBN() == 1) {
			str = getWord("C10209"); // ï€óØ
		} else if (kesaiKbn.equals("3")) {
			str = getWord("C02472"); // éxï•çœÇ›
		}

		return str;
	}

	/**
	 * éxï•ãÊï™
	 * 
	 * @param bean ÉfÅ[É^ä«óÌçs
	 * @return str éxï•ãÊï™ï\é¶
	 */
	protected String getPaymentKbn(T_AP0262 bean) {
		String str = "";
		String paymentKbn = bean.getSIHA_KBN();
		// Only "00" and "10" are mapped, and any other code gives "". SIHA_KBN must not be null.
		if (paymentKbn.equals("00")) {
			str = getWord("C00555"); // âºê˜ì˝
		} else if (paymentKbn.equals("10")) {
			str = getWord("C00380"); // ível
		}
		return str;
	}

	/**
	 * æó¿í∑ÉNÉâÉX
	 * 
	 * @return æó¿í∑
	 */
	protected PaymentCheckListBook createBook() {
		// These factory methods let a subclass supply its own book, header or detail types without
		// changing getBook.
		return new PaymentCheckListBook();
	}

	/**
	 * ì`ï[åƒÇ—èoÇµäÓèÄìÇÇ⁄ÉNÉâÉX
	 * 
	 * @return ì`ï[åƒÇ—èoÇµäÓèÄìÇÇ⁄
	 */
	protected PaymentCheckListHeader createHeader() {
		return new PaymentCheckListHeader();
	}

	/**
	 * ñæç◊çsÉNÉâÉX
	 * 
	 * @return ñæç◊çs
	 */
	protected PaymentCheckListDetail createDetail() {
		return new PaymentCheckListDetail();
	}
}
