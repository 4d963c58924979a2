package jp.co.zaltefen.trans2.ap.model.payment.checkList;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgè∆âÒ
 */
public interface PaymentCheckListLogic {

	/**
	 * ã‡ëÿÉíÅ[ÉNÉäÉXÉgÉfÅ[É^éÊìæ
	 * 
	 * @param condition ê›íËèÓïÒÉRÉìÉ|Å[Élâ∫ÉeâÔé–èëî≠çsEäÌèœ
	 * @return ã‡ëÿÉíÅ[ÉNÉäÉXÉgï\
	 * @throws TException ä˙è„ÅEç~îzñûÊEãęé]íöé~ÅEïœä∑éÜçsè«çœ
	 */
	public List<T_AP0262> getData(PaymentCheckListCondition condition) throws TException;
}
