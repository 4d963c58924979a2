package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans2.model.TModel;

/**
 * Writes a built slip: its header through the header DAO of its system, its lines through the
 * line DAO (both set by the container, components.properties).
 */
public class SlipEntry extends TModel {

	/** Header DAO */
	protected SWK_HDRDao headerDao;

	/** Line DAO */
	protected SWK_DTLDao detailDao;

	public void setHeaderDao(SWK_HDRDao headerDao) {
		this.headerDao = headerDao;
	}

	public void setDetailDao(SWK_DTLDao detailDao) {
		this.detailDao = detailDao;
	}

	/**
	 * @param slip slip to write
	 */
	public void entry(Slip slip) {
		entryHeader(headerDao, slip);
		entryDetails(detailDao, slip);
	}

	/** Writes the header */
	protected void entryHeader(SWK_HDRDao dao, Slip slip) {
		dao.insert(slip.getHeader());
	}

	/** Writes the lines; the BS line a line erases is marked erased (1) and linked back to it */
	protected void entryDetails(SWK_DTLDao dao, Slip slip) {
		for (SWK_DTL dtl : slip.getDetails()) {
			dao.insert(dtl);
			if (dtl.getBsDetail() != null) {
				SWK_DTL bs = dtl.getBsDetail().clone();
				bs.setSWK_KESI_KBN(1);
				bs.setSWK_SOUSAI_DATE(dtl.getSWK_DEN_DATE());
				bs.setSWK_SOUSAI_DEN_NO(dtl.getSWK_DEN_NO());
				bs.setSWK_SOUSAI_GYO_NO(dtl.getSWK_GYO_NO());
				bs.setUPD_DATE(getNow());
				bs.setPRG_ID(getProgramCode());
				bs.setUSR_ID(getUserCode());
				dao.updateEraseState(bs);
			}
		}
	}
}
