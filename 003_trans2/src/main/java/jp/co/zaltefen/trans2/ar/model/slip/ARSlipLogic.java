/*
 * Supplies the sales (AR) versions of the parts the generic SlipLogic needs. These are header DAOs
 * looked up by AR-prefixed component names, the entry and approval components, a book converter
 * and a print layout. createSlip seeds a new header with the AR system code, the entry state and
 * zero flags. It also copies the slipType and dataType values held by this logic object.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.report.SalesSlipLayout;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDRDao;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipApprove;
import jp.co.zaltefen.trans2.model.slip.SlipEntry;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 売上のロジッククラス
 */
public class ARSlipLogic extends SlipLogic {

	/** システム区分 */
	public static final String SYS_KBN = "AR";

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getHeaderDao()
	 */
	@Override
	public SWK_HDRDao getHeaderDao() {
		// The three DAO getters differ only in their component key; the object registered under
		// each key must implement SWK_HDRDao, or the cast throws ClassCastException.
		return (SWK_HDRDao) getComponent("AR-SWK_HDRDao");
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getDeleteHeaderDao()
	 */
	@Override
	public SWK_HDRDao getDeleteHeaderDao() {
		return (SWK_HDRDao) getComponent("AR-SWK_DEL_HDRDao");
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getPatternHeaderDao()
	 */
	@Override
	public SWK_HDRDao getPatternHeaderDao() {
		return (SWK_HDRDao) getComponent("AR-SWK_PTN_HDRDao");
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getSlipEntry()
	 */
	public SlipEntry getSlipEntry() {
		return (SlipEntry) getComponent("AR-SlipEntry");
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#createSlip()
	 */
	public Slip createSlip() {

		Slip slip = new Slip();

		SWK_HDR hdr = slip.getHeader();
		hdr.setSWK_SYS_KBN(SYS_KBN);
		// New slips start in the entry state, and ARSlipApproveImpl later moves a header forward
		// only from an expected prior state.
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_KSN_KBN(0);
		// Starting at 0 matters because the approval update only matches headers whose SWK_SHR_KBN
		// is still 0.
		hdr.setSWK_SHR_KBN(0);
		// slipType and dataType are inherited fields, so they must be set on this logic object
		// before createSlip is called, or the header gets their unset values.
		hdr.setSWK_DEN_SYU(slipType);
		hdr.setSWK_DATA_KBN(dataType);

		return slip;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getSlipToBookConverter()
	 */
	public SlipToBookConverter getSlipToBookConverter() {
		// A new converter is built on each call, so no conversion state is shared between slips.
		return new SalesSlipToBookConverter();
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getLayout(java.lang.String)
	 */
	public SlipLayout getLayout(String langCode) throws TException {
		return new SalesSlipLayout(langCode); // 売上帳票
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.slip.SlipLogic#getSlipApprove()
	 */
	public SlipApprove getSlipApprove() {
		// Looked up by interface type, so whichever ARSlipApprove implementation is registered,
		// such as ARSlipApproveImpl, is returned.
		ARSlipApprove logic = (ARSlipApprove) getComponent(ARSlipApprove.class);
		return logic;
	}
}
