package jp.co.zaltefen.trans2.common.model.ui;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipBooks;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Controller of TDrillDown: asks SlipManager for the printed slip and previews it; keeps the
 * listeners told of a changed slip header.
 */
public class TDrillDownController extends TController {

	/** listeners */
	protected List<TDrillDownCallBackListener> listeners = new ArrayList<TDrillDownCallBackListener>();

	/**
	 * @param companyCode company of the slip
	 * @param slipNo slip no
	 * @throws TException
	 */
	public void show(String companyCode, String slipNo) throws TException {
		List<String> slipNos = new ArrayList<String>();
		slipNos.add(slipNo);
		byte[] data = (byte[]) request(SlipManager.class, "getReport", companyCode, slipNos);
		if (data == null) {
			showMessage("I00051"); // no data
			return;
		}
		new TPrinter().preview(data, slipNo + ".pdf");
	}

	/**
	 * @param books printed slips with their layouts
	 * @throws TException
	 */
	public void show(SlipBooks books) throws TException {
		if (books == null || books.isEmpty()) {
			showMessage("I00051"); // no data
			return;
		}
		byte[] data = books.getBooks().get(0).getLayout().getMultiReport(books.getBooks());
		new TPrinter().preview(data, "slip.pdf");
	}

	/**
	 * @param listener told of a changed slip header
	 */
	public void addCallBackListener(TDrillDownCallBackListener listener) {
		listeners.add(listener);
	}

	/**
	 * @param hdr the changed header
	 */
	protected void fireChangedSlipHeader(SWK_HDR hdr) {
		for (TDrillDownCallBackListener listener : listeners) {
			listener.changedSlipHeader(hdr);
		}
	}
}
