package jp.co.zaltefen.trans2.ap.servlet;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TServletHandler;
import jp.co.zaltefen.trans.common.client.TServletRequest;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;
import jp.co.zaltefen.trans2.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControlDao;
import jp.co.zaltefen.trans2.ap.report.FBDataErrorListLayout;
import jp.co.zaltefen.trans2.common.file.TFileReader;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Serves "AP0152ExternalPayFBDataMakeServlet" (transfer FB data making, AP0151/AP0152). The value
 * "flag" chooses the step:
 * <ul>
 * <li>"execute": checks the bank transfers of the acceptance "UtkNo" paid on "FuriDate" and returns
 * the list of errors (T_CAP0150, empty when every transfer can go into the FB file).</li>
 * <li>"FileList": makes the FB files (Zengin format, one per requester's bank account) and returns
 * them as {file name, content}; stamps the FB date on the payment control.</li>
 * <li>"Download": returns the file "fileName" with the content "fileContent".</li>
 * <li>"Print": returns the error list "errList" as PDF.</li>
 * </ul>
 */
public class AP0152ExternalPayFBDataMakeHandler extends TModel implements TServletHandler {

	/** Code division of the records (JIS) */
	protected static final String CODE_DIVISION = "0";

	/** Type of the transfer (general transfer) */
	protected static final String TYPE_CODE = "21";

	/** Character set of the FB files (half-width kana one byte each) */
	protected static final Charset FB_CHARSET = Charset.forName(TFileReader.ENCODING);

	public void execute(TServletRequest request) throws Exception {
		String flag = request.getValue("flag");
		if ("execute".equals(flag)) {
			request.addResult(check(getTransfers(request), request));
		} else if ("FileList".equals(flag)) {
			request.addResult(makeFiles(getTransfers(request), request.getValue("UtkNo")));
		} else if ("Download".equals(flag)) {
			request.setDownload(request.getValue("fileName"), Util.avoidNull(request.getValue("fileContent")).getBytes(FB_CHARSET));
		} else if ("Print".equals(flag)) {
			@SuppressWarnings("unchecked")
			List<T_CAP0150> errList = (List<T_CAP0150>) request.getObject("errList");
			FBDataErrorListLayout layout = new FBDataErrorListLayout(getLanguage());
			request.setDownload(getWord("C04264") + ".pdf", layout.getReport(getCompany().getName(), errList));
		}
	}

	/**
	 * @param request the request ("UtkNo", "FuriDate")
	 * @return the bank transfers of the acceptance, summed by payee and bank account
	 * @throws TException when there are none
	 */
	protected List<ExternalPaymentBankTransferRequestOutputInstruction> getTransfers(TServletRequest request)
		throws TException {
		ExPaymentLogic logic = getComponent(ExPaymentLogic.class);
		List<ExternalPaymentBankTransferRequestOutputInstruction> list = logic.getBankTransferData(getCompanyCode(),
			Arrays.asList(request.getValue("UtkNo")), Arrays.asList(request.getValue("FuriDate")));
		if (list == null || list.isEmpty()) {
			throw new TException("I00051");
		}
		return list;
	}

	/**
	 * Checks the transfers: requester's bank account, payee's bank, branch, deposit kind, account
	 * number and name (half-width), amount (not zero, 10 digits).
	 *
	 * @param list transfers
	 * @param request the request ("UtkNo", "UsrID")
	 * @return one error per transfer that fails, the failing items telling why
	 */
	protected List<T_CAP0150> check(List<ExternalPaymentBankTransferRequestOutputInstruction> list,
		TServletRequest request) {
		String notSet = getWord("C02646");
		String hasFull = getWord("C02647");
		String noCode = getWord("C04265");
		List<T_CAP0150> errors = new ArrayList<T_CAP0150>();
		for (ExternalPaymentBankTransferRequestOutputInstruction row : list) {
			T_CAP0150 err = new T_CAP0150();
			boolean isError = false;
			if (Util.isNullOrEmpty(row.getHFR_CBK_CODE())) {
				err.setKOZACODE(notSet);
				isError = true;
			} else if (getBankAccount(row.getHFR_CBK_CODE()) == null) {
				err.setKOZACODE(noCode);
				isError = true;
			}
			if (Util.isNullOrEmpty(row.getBNK_CODE())) {
				err.setBNKCODE(notSet);
				isError = true;
			} else if (!isHalfWidth(row.getBNK_KANA_2())) {
				err.setBNKCODE(hasFull);
				isError = true;
			}
			if (Util.isNullOrEmpty(row.getBNK_STN_CODE())) {
				err.setSTNCODE(notSet);
				isError = true;
			} else if (!isHalfWidth(row.getBNK_STN_KANA_2())) {
				err.setSTNCODE(hasFull);
				isError = true;
			}
			if (!"1".equals(row.getYKN_KBN()) && !"2".equals(row.getYKN_KBN())) {
				err.setYKNSHU(getWord("C11826"));
				isError = true;
			}
			if (Util.isNullOrEmpty(row.getYKN_NO())) {
				err.setKOZANO(notSet);
				isError = true;
			} else if (row.getYKN_NO().length() > 7) {
				err.setKOZANO(getWord("C04283"));
				isError = true;
			}
			if (Util.isNullOrEmpty(row.getYKN_KANA())) {
				err.setKOZANAME(notSet);
				isError = true;
			} else if (!isHalfWidth(row.getYKN_KANA())) {
				err.setKOZANAME(hasFull);
				isError = true;
			}
			if (DecimalUtil.isNullOrZero(row.getSUM_HFR_FURI_KIN())) {
				err.setFURIKIN(getWord("C04266"));
				isError = true;
			} else if (Util.isOverAmount(row.getSUM_HFR_FURI_KIN().stripTrailingZeros().toPlainString(), 10, 0)) {
				err.setFURIKIN(getWord("C03501"));
				isError = true;
			}
			if (isError) {
				err.setKAI_CODE(getCompanyCode());
				err.setPRG_ID(getProgramCode());
				err.setUSR_ID(request.getValue("UsrID"));
				err.setUTK_NO(request.getValue("UtkNo"));
				err.setTRICODE(row.getTRI_CODE());
				err.setTRINAME(row.getTRI_NAME());
				errors.add(err);
			}
		}
		return errors;
	}

	/**
	 * Makes the FB files and stamps the FB date of the acceptance.
	 *
	 * @param list transfers (checked)
	 * @param acceptNo acceptance number
	 * @return {file name, content} per requester's bank account
	 * @throws TException
	 */
	protected List<String[]> makeFiles(List<ExternalPaymentBankTransferRequestOutputInstruction> list,
		String acceptNo) throws TException {
		Map<String, List<ExternalPaymentBankTransferRequestOutputInstruction>> byAccount =
			new LinkedHashMap<String, List<ExternalPaymentBankTransferRequestOutputInstruction>>();
		for (ExternalPaymentBankTransferRequestOutputInstruction row : list) {
			List<ExternalPaymentBankTransferRequestOutputInstruction> rows = byAccount.get(row.getHFR_CBK_CODE());
			if (rows == null) {
				rows = new ArrayList<ExternalPaymentBankTransferRequestOutputInstruction>();
				byAccount.put(row.getHFR_CBK_CODE(), rows);
			}
			rows.add(row);
		}
		List<String[]> files = new ArrayList<String[]>();
		for (List<ExternalPaymentBankTransferRequestOutputInstruction> rows : byAccount.values()) {
			ExternalPaymentBankTransferRequestOutputInstruction first = rows.get(0);
			String name = Util.avoidNullNT(first.getBNK_KANA_1()) + Util.avoidNullNT(first.getHFR_CBK_CODE())
				+ Util.avoidNullNT(acceptNo);
			files.add(new String[] { name, makeFile(getBankAccount(first.getHFR_CBK_CODE()), rows) });
		}

		PaymentControlDao dao = getComponent(PaymentControlDao.class);
		PaymentControl ctl = dao.get(getCompanyCode(), acceptNo);
		if (ctl == null) {
			throw new TException("I00085", acceptNo);
		}
		ctl.setFbDate(getNow());
		dao.updateState(ctl);
		return files;
	}

	/**
	 * One Zengin transfer file: header (1), a data record (2) per transfer, trailer (8) with count
	 * and total, end (9); records of 120 characters ending with CRLF.
	 *
	 * @param account requester's bank account
	 * @param rows transfers from that account
	 * @return the file content
	 */
	protected String makeFile(AP_CBK_MST account, List<ExternalPaymentBankTransferRequestOutputInstruction> rows) {
		ExternalPaymentBankTransferRequestOutputInstruction first = rows.get(0);
		StringBuilder sb = new StringBuilder();
		sb.append("1").append(TYPE_CODE).append(CODE_DIVISION);
		sb.append(zero(account.getCBK_IRAI_EMP_CODE(), 10));
		sb.append(space(account.getCBK_IRAI_NAME(), 40));
		sb.append(toMMDD(first.getHFR_FURI_DATE()));
		sb.append(space(first.getHFR_FURI_BNK_CODE(), 4));
		sb.append(space(first.getBNK_KANA_1(), 15));
		sb.append(space(first.getHFR_FURI_STN_CODE(), 3));
		sb.append(space(first.getBNK_STN_KANA_1(), 15));
		sb.append(account.getCBK_YKN_KBN());
		sb.append(zero(account.getCBK_YKN_NO(), 7));
		sb.append(space("", 17)).append("\r\n");

		boolean discern = Boolean.valueOf(ServerConfig.getProperty("trans.FB.format.header.7Ymode"));
		BigDecimal total = BigDecimal.ZERO;
		for (ExternalPaymentBankTransferRequestOutputInstruction row : rows) {
			BigDecimal amount = DecimalUtil.avoidNull(row.getSUM_HFR_FURI_KIN());
			sb.append("2");
			sb.append(space(row.getBNK_CODE(), 4));
			sb.append(space(row.getBNK_KANA_2(), 15));
			sb.append(space(row.getBNK_STN_CODE(), 3));
			sb.append(space(row.getBNK_STN_KANA_2(), 15));
			sb.append(space("", 4));
			sb.append(space(row.getYKN_KBN(), 1));
			sb.append(zero(row.getYKN_NO(), 7));
			sb.append(space(row.getYKN_KANA(), 30));
			sb.append(zero(amount.stripTrailingZeros().toPlainString(), 10));
			sb.append("1");
			sb.append(space("", 20));
			sb.append(discern ? "7Y" : "7 ");
			sb.append(space("", 7)).append("\r\n");
			total = total.add(amount);
		}
		sb.append("8").append(zero(String.valueOf(rows.size()), 6));
		sb.append(zero(total.stripTrailingZeros().toPlainString(), 12));
		sb.append(space("", 101)).append("\r\n");
		sb.append("9").append(space("", 119)).append("\r\n");
		return sb.toString();
	}

	/**
	 * @param code bank account code
	 * @return the requester's bank account, null if none
	 */
	protected AP_CBK_MST getBankAccount(String code) {
		AP_CBK_MSTDao dao = getComponent(AP_CBK_MSTDao.class);
		return dao.getAP_CBK_MSTByKaicodecbkcbkcode(getCompanyCode(), code);
	}

	/**
	 * @param value text
	 * @return whether it has only the characters a transfer file takes (half-width kana, upper
	 *         case letters, digits, space and / - ? : ( ) ･ . , ' +), and not small kana only
	 */
	protected boolean isHalfWidth(String value) {
		String v = Util.avoidNull(value);
		return !v.matches("[ｧｨｩｪｫｬｭｮｯ]+") && v.matches("^[ｦ-ﾟA-Z0-9 /\\-?:()･.,'+]+$");
	}

	/** Zeros in front up to the length (a longer value stays as it is) */
	protected static String zero(String value, int length) {
		StringBuilder sb = new StringBuilder(Util.avoidNull(value));
		while (sb.length() < length) {
			sb.insert(0, '0');
		}
		return sb.toString();
	}

	/** Cut to the length in bytes, spaces after it up to the length */
	protected static String space(String value, int length) {
		StringBuilder sb = new StringBuilder(StringUtil.leftBX(Util.avoidNull(value), length));
		for (int n = sb.toString().getBytes(FB_CHARSET).length; n < length; n++) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/** MMDD of a date */
	protected static String toMMDD(Date date) {
		String ymd = DateUtil.toYMDString(date);
		return ymd.length() >= 10 ? ymd.substring(5, 7) + ymd.substring(8, 10) : "";
	}
}
