/*
 * Lays out the consolidation rate master screen: a header row of six action buttons, a
 * fixed-height strip with the search conditions, and a table below that takes the remaining space.
 * Components are created in initComponents, placed in allocateComponents and numbered in
 * setTabIndex. The inner CurrencyRange supplies the two currency references that the range control
 * shows. Table columns are keyed by SC, the last of them holding the rate bean with an empty
 * heading and width -1.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceRange;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.RateType;

/**
 * Consolidation exchange rate master (MPC0220): search by currency range, rate types and start
 * dates; list of the rates.
 */
public class MPC0220RateMasterPanel extends TMainPanel {

	/** columns of the list */
	public enum SC {
		/** rate type */
		rateType,
		/** currency */
		currency,
		/** start date */
		termFrom,
		/** rate */
		rate,
		/** the rate bean */
		entity
	}

	public TImageButton btnNew;

	public TImageButton btnSearch;

	public TImageButton btnModify;

	public TImageButton btnCopy;

	public TImageButton btnDelete;

	public TImageButton btnExcel;

	/** currency range */
	public TReferenceRange ctrlCurrencyReferenceRange;

	/**
	 * One check box per rate type, in the same order as the rate types in the edit dialog's combo.
	 */
	public TCheckBox chkCompanyRate;

	public TCheckBox chkSettlementRate;

	public TCheckBox chkFuncCompanyRate;

	public TCheckBox chkFuncSettlementRate;

	/** start date (from) */
	public TLabelPopupCalendar dateFrom;

	/** start date (to) */
	public TLabelPopupCalendar dateTo;

	public TTable tbl;

	/** Range of currencies: each side is a currency reference. */
	public static class CurrencyRange extends TReferenceRange {

		/** currency (from) */
		public TCurrencyReference ctrlCurrencyReferenceFrom;

		/** currency (to) */
		public TCurrencyReference ctrlCurrencyReferenceTo;

		/**
		 * Creates both ends of the range; getFieldFrom and getFieldTo return these same instances
		 * to TReferenceRange.
		 */
		@Override
		public void initComponents() {
			ctrlCurrencyReferenceFrom = new TCurrencyReference();
			ctrlCurrencyReferenceTo = new TCurrencyReference();
		}

		@Override
		public TReference getFieldFrom() {
			return ctrlCurrencyReferenceFrom;
		}

		@Override
		public TReference getFieldTo() {
			return ctrlCurrencyReferenceTo;
		}
	}

	@Override
	public void initComponents() {
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnExcel = new TImageButton(IconType.EXCEL);
		// The inner CurrencyRange is used, so both ends of the range are currency references.
		ctrlCurrencyReferenceRange = new CurrencyRange();
		chkCompanyRate = new TCheckBox();
		chkSettlementRate = new TCheckBox();
		chkFuncCompanyRate = new TCheckBox();
		chkFuncSettlementRate = new TCheckBox();
		dateFrom = new TLabelPopupCalendar();
		dateTo = new TLabelPopupCalendar();
		tbl = new TTable();
		// Columns are added in the order of SC; entity comes last with an empty heading and width
		// -1.
		tbl.addColumn(SC.rateType, getWord("C00883"), 150);
		tbl.addColumn(SC.currency, getWord("C00371"), 100);
		tbl.addColumn(SC.termFrom, getWord("C03741"), 100);
		tbl.addColumn(SC.rate, getWord("C00556"), 150);
		tbl.addColumn(SC.entity, "", -1);
	}

	@Override
	public void allocateComponents() {
		// Buttons go from left to right starting at x = 30, each one at the previous x plus the
		// previous width plus 5, so a change of button size spreads the row without other edits.
		int x = 30;
		TImageButton[] buttons = { btnNew, btnSearch, btnModify, btnCopy, btnDelete, btnExcel };
		String[] words = { "C00303", "C00155", "C00481", "C00459", "C01544", "C01545" };
		// Word ids and keys are matched to the buttons by index: F1 to F6 go to new, search,
		// modify, copy, delete and excel in this order.
		int[] keys = { KeyEvent.VK_F1, KeyEvent.VK_F2, KeyEvent.VK_F3, KeyEvent.VK_F4, KeyEvent.VK_F5, KeyEvent.VK_F6 };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setLangMessageID(words[i]);
			buttons[i].setShortcutKey(keys[i]);
			buttons[i].setSize(25, 110);
			buttons[i].setLocation(x, 10);
			pnlHeader.add(buttons[i]);
			x = x + buttons[i].getWidth() + 5;
		}
		// Passes btnModify to the table's selection-change hook.
		tbl.addSpreadSheetSelectChange(btnModify);

		TPanel pnlBodyTop = new TPanel();
		pnlBodyTop.setLayout(null);
		// The strip keeps a fixed 110-pixel height; width 0 leaves the width to the layout, and
		// HORIZONTAL fill stretches it across the body.
		pnlBodyTop.setMinimumSize(new Dimension(0, 110));
		pnlBodyTop.setPreferredSize(new Dimension(0, 110));
		// A fresh GridBagConstraints replaces the inherited gc, so no earlier setting carries over
		// to this cell.
		gc = new GridBagConstraints();
		gc.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gc);

		TPanel pnlSearchCondition = new TPanel();
		pnlSearchCondition.setLayout(null);
		pnlSearchCondition.setBorder(TBorderFactory.createTitledBorder(getWord("C01060")));
		pnlSearchCondition.setLocation(30, 10);
		pnlSearchCondition.setSize(800, 95);
		pnlBodyTop.add(pnlSearchCondition);

		ctrlCurrencyReferenceRange.setLocation(20, 20);
		pnlSearchCondition.add(ctrlCurrencyReferenceRange);

		TPanel pnlRateType = new TPanel();
		pnlRateType.setLayout(null);
		pnlRateType.setBorder(TBorderFactory.createTitledBorder(getWord("C00883")));
		// Placed 10 pixels right of the currency range, so it follows whatever width the range
		// control reports after being laid out.
		pnlRateType.setLocation(ctrlCurrencyReferenceRange.getX() + ctrlCurrencyReferenceRange.getWidth() + 10, 15);
		pnlRateType.setSize(200, 70);
		pnlSearchCondition.add(pnlRateType);
		TCheckBox[] checks = { chkCompanyRate, chkSettlementRate, chkFuncCompanyRate, chkFuncSettlementRate };
		RateType[] types = { RateType.COMPANY, RateType.SETTLEMENT, RateType.FNC_COMPANY, RateType.FNC_SETTLEMENT };
		for (int i = 0; i < checks.length; i++) {
			checks[i].setLangMessageID(RateType.getName(types[i]));
			checks[i].setSize(90, 20);
			// Two columns of two: i % 2 picks x (10 or 105) and i / 2 picks y (20 or 42), so
			// company and settlement sit on the top row and the two functional types below them.
			checks[i].setLocation(10 + (i % 2) * 95, 20 + (i / 2) * 22);
			pnlRateType.add(checks[i]);
		}

		dateFrom.setLangMessageID("C03741");
		dateFrom.setLabelSize(80);
		// The start dates sit 10 pixels right of the rate type panel.
		dateFrom.setLocation(pnlRateType.getX() + pnlRateType.getWidth() + 10, 25);
		pnlSearchCondition.add(dateFrom);
		dateTo.setLabelText("~");
		dateTo.setLabelSize(80);
		// Same x as dateFrom and 5 pixels below it, so the "~" field reads as the second half of
		// the range.
		dateTo.setLocation(dateFrom.getX(), dateFrom.getY() + dateFrom.getHeight() + 5);
		pnlSearchCondition.add(dateTo);

		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// gridy 1 places the table panel under the search strip, and weights of 1 give it all the
		// extra space.
		gc.gridy = 1;
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		gc = new GridBagConstraints();
		gc.weightx = 1d;
		gc.weighty = 1d;
		gc.fill = GridBagConstraints.BOTH;
		// Margins of 10 above and below and 30 at the sides, matching the 30-pixel left edge of
		// the buttons and of the search strip.
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);
	}

	@Override
	public void setTabIndex() {
		// Search conditions first, then the table, then the six header buttons.
		int i = 1;
		ctrlCurrencyReferenceRange.setTabControlNo(i++);
		chkCompanyRate.setTabControlNo(i++);
		chkSettlementRate.setTabControlNo(i++);
		chkFuncCompanyRate.setTabControlNo(i++);
		chkFuncSettlementRate.setTabControlNo(i++);
		dateFrom.setTabControlNo(i++);
		dateTo.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
