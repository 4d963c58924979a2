package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgè∆âÒ
 */
public interface PaymentCheckListManager {

	/**
	 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^éÊìæ
	 * 
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return ã‡ëÿÉíÅ[ÉNÉäÉXÉgï\
	 * @throws TException ä˙è„ÅEç~îzñûÊEãęé]íöé~ÅEïœä∑éÜçsè«çœ
	 */
	public PaymentCheckListBook get(PaymentCheckListCondition condition) throws TException;

	/**
	 * ã‡ëÿÉZÉåÉNÉgÉäÉXÉgÉÅÅ[ÉãÇÃPDFÇê∂ê¨Ç∑ÇÈ
	 * 
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return PDFÉfÅ[É^
	 * @throws TException ä˙è„ÅEç~îzñûÊEãęé]íöé~ÅEïœä∑éÜçsè«çœ
	 */
	public byte[] getReport(PaymentCheckListCondition condition) throws TException;

	/**
	 * ã‡ëÿÉlÉQêøãÅèëÇÃExcelÉtÉ@ÉCÉãÇê∂ê¨Ç∑ÇÈÅB
	 * 
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return excelÉtÉ@ÉCÉãÉfÅ[É^
	 * @throws TException ä˙è„ÅEç~îzñûÊEãęé]íöé~ÅEïœä∑éÜçsè«çœ
	 */
	public byte[] getExcel(PaymentCheckListCondition condition) throws TException;
}
