/*
 * Turns one search condition into the vessel fuel ledger book, report bytes or Excel bytes. Both
 * byte methods go through get, which looks up a VesselFuelGetter component and lets it build the
 * book. Each byte method builds its layout in the current user's language.
 */
package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.excel.VesselFuelExcel;
import jp.co.zaltefen.trans2.bm.report.VesselFuelLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船別燃料金銭台帳マネージャクラス
 */
public class VesselFuelManagerImpl extends TModel implements VesselFuelManager {

	@Override
	public VesselFuelBook get(VesselFuelCondition condition) throws TException {
		VesselFuelGetter dao = (VesselFuelGetter) getComponent(VesselFuelGetter.class);
		VesselFuelBook book = dao.get(condition);
		return book;
	}

	@Override
	public byte[] getReport(VesselFuelCondition condition) throws TException {

		VesselFuelBook book = get(condition);

		// A missing or empty book gives null rather than an empty array, so callers must check for
		// null.
		if (book == null || book.isEmpty()) {
			return null;
		}

		VesselFuelLayout layout = new VesselFuelLayout(getUser().getLanguage());
		return layout.getReport(book);
	}

	@Override
	public byte[] getExcel(VesselFuelCondition condition) throws TException {

		VesselFuelBook book = get(condition);

		if (book == null || book.isEmpty()) {
			return null;
		}

		VesselFuelExcel layout = new VesselFuelExcel(getUser().getLanguage());
		return layout.getExcel(book);
	}

}
