/*
 * Keeps an exclusive lock on a loan header row by storing a user and program id in its exclusive
 * columns. setHaita and delHaita reload the stored row through getExistDto, which uses
 * getOldEntity, then change the lock and audit fields and write the row back with hdrDao.update.
 * delAllHaita hands a bulk release by company, user and program to the DAO. setLM_LOAN_HDRDao must
 * run before any other call.
 */
package jp.co.zaltefen.trans2.lm.logic.loan;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入インターフェース(基底部分)
 */
public class BaseLoanInfoLogicImpl implements BaseLoanInfoLogic {

	/** 排他ON */
	protected static final boolean HAITA = true;

	/** 排他OFF */
	protected static final boolean NON_HAITA = false;

	/** 借入ヘッダを管理するDaoクラス */
	protected LM_LOAN_HDRDao hdrDao;

	/**
	 * Daoを設定する
	 * 
	 * @param hdrDao
	 */
	public void setLM_LOAN_HDRDao(LM_LOAN_HDRDao hdrDao) {
		this.hdrDao = hdrDao;
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.lm.logic.loan.BaseLoanInfoLogic#delHaita(jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR)
	 */
	public void delHaita(LM_LOAN_HDR ventity) throws TException {

		// 排他モードOFF
		LM_LOAN_HDR oldDto = getExistDto(ventity, NON_HAITA);

		// 排他モードOFF
		oldDto.setLMH_EXCLUSIVE_PRG_ID(null);
		// Clearing the user id is what releases the lock, because getExistDto only checks
		// LMH_EXCLUSIVE_USR_ID for emptiness.
		oldDto.setLMH_EXCLUSIVE_USR_ID(null);

		oldDto.setUPD_DATE(Util.getCurrentDate());
		oldDto.setPRG_ID(ventity.getPRG_ID());
		oldDto.setUSR_ID(ventity.getUSR_ID());

		// The reloaded row is written, so its other columns keep their stored values rather than
		// those of ventity.
		hdrDao.update(oldDto);

	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.lm.logic.loan.BaseLoanInfoLogic#setHaita(jp.co.zaltefen.trans2.lm.logic.loan.LM_LOAN_HDR,
	 * java.lang.String, java.lang.String)
	 */
	public void setHaita(LM_LOAN_HDR ventity, String userCode, String prgCode) throws TException {

		// 排他モードON
		LM_LOAN_HDR oldDto = getExistDto(ventity, HAITA);

		// 排他モードON
		oldDto.setLMH_EXCLUSIVE_PRG_ID(prgCode);
		// A null or empty userCode leaves the row looking unlocked to later setHaita calls.
		oldDto.setLMH_EXCLUSIVE_USR_ID(userCode);

		oldDto.setUPD_DATE(Util.getCurrentDate());
		oldDto.setPRG_ID(ventity.getPRG_ID());
		oldDto.setUSR_ID(ventity.getUSR_ID());

		hdrDao.update(oldDto);

	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.lm.logic.loan.BaseLoanInfoLogic#delAllHaita(java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public void delAllHaita(String kaiCode, String usrCode, String prgCode) {

		hdrDao.deleteAllHaita(kaiCode, usrCode, Util.getCurrentDate(), prgCode);

	}

	/**
	 * 借入ヘッダを取得
	 * 
	 * @param hdr 借入ヘッダ
	 * @return 借入ヘッダ
	 */
	public LM_LOAN_HDR getOldEntity(LM_LOAN_HDR hdr) {
    LM_LOAN_HDR oldDto = hdrDao.findByPrimaryKey(hdr.getKAI_CODE(), hdr.getLMH_KARI_NO(), hdr.getLMH_CAPITAL_KBN());
		return oldDto;
	}

	/**
	 * 借入ヘッダを取得
	 * 
	 * @param hdr 借入ヘッダ
	 * @param haitaKbn true:排他ON
	 * @return 借入ヘッダ
	 * @throws TException
	 */
	public LM_LOAN_HDR getExistDto(LM_LOAN_HDR hdr, boolean haitaKbn) throws TException {

		// The row is looked up by the passed header's company code, loan number and capital kbn.
		LM_LOAN_HDR oldDto = getOldEntity(hdr);
		if (oldDto == null) {
			String code = hdr.getLMH_KARI_NO();
			if (code == null) {
				throw new TException("W00081");
			} else {
				throw new TException("W00081", new Object[] { code });
			}
		}

		// 排他モードONの場合
		if (haitaKbn && !Util.isNullOrEmpty(oldDto.getLMH_EXCLUSIVE_USR_ID())) {
			// A lock held by anyone, the caller included, is rejected here; delHaita passes false,
			// so it releases a lock whoever holds it.
			throw new TException("W00239");

		}

		return oldDto;

	}

}
