package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans2.model.TModel;

/**
 * Turns slips into their printed form: one sheet per slip, whose header (of the kind the subclass
 * creates) carries the slip's values and lines; the book carries the company of the slips (the
 * login company when a slip has none).
 */
public abstract class SlipToBookConverter extends TModel {

	/** @return a new book of the kind printed */
	protected SlipBook createSlipBook() {
		return new SlipBook();
	}

	/** @return a new sheet header of the kind printed */
	protected abstract SlipBookHeader createSlipBookHeader();

	/**
	 * @param slips slips
	 * @return the book with a sheet per slip
	 */
	public SlipBook convert(List<Slip> slips) {
		SlipBook book = createSlipBook();
		for (Slip slip : slips) {
			setCompany(book, slip);
			book.addHeader(getSlipBookHeader(slip));
		}
		return book;
	}

	/**
	 * @param slip slip
	 * @return the book of one slip
	 */
	public SlipBook convert(Slip slip) {
		SlipBook book = createSlipBook();
		setCompany(book, slip);
		book.addHeader(getSlipBookHeader(slip));
		return book;
	}

	/** Gives the book the company of the slip (the login company when the slip has none) */
	protected void setCompany(SlipBook book, Slip slip) {
		if (book.getCompany() == null) {
			book.setCompany(slip.getCompany() != null ? slip.getCompany() : getCompany());
		}
	}

	/**
	 * @param slip slip
	 * @return the sheet header with the slip's values and lines
	 */
	protected SlipBookHeader getSlipBookHeader(Slip slip) {
		SlipBookHeader header = createSlipBookHeader();
		SWK_HDR hdr = slip.getHeader();
		header.setCompanyCode(hdr.getKAI_CODE());
		header.setCompanyName(slip.getCompany() == null ? null : slip.getCompany().getName());
		header.setSlipNo(hdr.getSWK_DEN_NO());
		header.setSlipDate(hdr.getSWK_DEN_DATE());
		header.setSlipTypeCode(hdr.getSWK_DEN_SYU());
		header.setSlipTypeName(hdr.getSWK_DEN_SYU_NAME());
		header.setDataType(hdr.getSWK_DATA_KBN());
		header.setEvidenceNo(hdr.getSWK_SEI_NO());
		header.setRemark(hdr.getSWK_TEK());
		header.setDepartmentCode(hdr.getSWK_IRAI_DEP_CODE());
		header.setDepartmentName(hdr.getSWK_IRAI_DEP_NAME());
		header.setEmployeeCode(hdr.getSWK_IRAI_EMP_CODE());
		header.setEmployeeName(hdr.getSWK_IRAI_EMP_NAME());
		header.setApproverName(hdr.getSWK_SYO_EMP_NAME());
		header.setSlipState(hdr.getSWK_UPD_KBN());
		header.setSettlementStage(hdr.getSWK_KSN_KBN());
		header.setKeyCurrencyCode(hdr.getKEY_CUR_CODE());
		header.setKeyDecimalPoint(hdr.getKEY_CUR_DEC_KETA());
		header.setDebitAmount(slip.getDebitKeyAmount());
		header.setCreditAmount(slip.getCreditKeyAmount());
		header.setDetails(slip.getDetails());
		return header;
	}
}
