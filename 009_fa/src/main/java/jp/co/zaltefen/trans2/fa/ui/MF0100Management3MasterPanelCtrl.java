/*
 * Drives the management-classification-3 master screen, which searches, lists, creates, edits,
 * copies and deletes records and exports the list as an Excel file. start builds the panel and
 * sets the button states. btnSearch_Click fetches records through a FaKnr3InfoManager request and
 * loads them into the panel's table. The new, edit and copy actions each create a fresh modal
 * dialog, fill it through initializeEditPanel and record a Mode. btnExecute_Click later uses that
 * Mode to validate the input, sends the entry request, closes the dialog and searches again. The
 * panel, the current dialog and the Mode are shared fields, so a dialog action relies on the most
 * recent open call.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3InfoManager;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3MasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaKnr3Mst;

/**
 * $B4IM}6JJ,(B3$B%^%9%?%F%s%F%JAu::H kaaA$07(B
 */
public class MF0100Management3MasterPanelCtrl extends FACtrl {

	/** $B2hLL!#(B */
	protected MF0100Management3MasterPanel panel;

	/** $B%@%$%"%m%0!#(B */
	protected MF0100Management3MasterDialog dialog;

	/** $B%b!<%I!#(B */
	protected Mode mode;

	/**
	 * $B%b!<%I!#(B
	 */
	protected enum Mode {
		/**
		 * NEW and COPY make the executor reject a code that already exists, and MODIFY locks the
		 * code field; the mode also picks the dialog title.
		 */
		NEW, MODIFY, COPY
	}

	/**
	 * $B5/F0!#(B
	 */
	public void start() {
		// The panel must exist before initializeMainPanel, because every branch there enables or
		// disables the panel's controls.
		panel = createPanel();
		initializeMainPanel();
	}

	/**
	 * $B2hLL$N:n@.!#(B
	 * 
	 * @return $B2hLL!#(B
	 */
	protected MF0100Management3MasterPanel createPanel() {
		return new MF0100Management3MasterPanel(this);
	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * $B%a%$%s2hLL$N=i4|2=!#(B
	 */
	public void initializeMainPanel() {
		// A null faControll, or classification 3 switched off, disables every control and shows a
		// message. Otherwise only edit, copy and delete are disabled, because they need a row that
		// a search selects.
		try {
			if (faControll == null) {
				super.showMessage(panel, "I00190");
				setAllEnabled(false);
				return;
			}

			if (!faControll.isKnrKbn3Use()) {
				setAllEnabled(false);
				super.showMessage(panel, "I00347");
				return;
			}

			setMainButtonEnabled(false);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * $B?75,J}K!(B
	 */
	public void btnNew_Click() {
		dialog = createDialog();

		// $BDj5A5/F0F|!">e8BF|$r%;%C%H!#(B
		FaKnr3Mst bean = getInitialFaKnr3MstValue();
		initializeEditPanel(bean, Mode.NEW);
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * $B8!:w%\%?%sN,(B
	 */
	public void btnSearch_Click() {
		// The table is cleared and the row buttons are disabled before the request, so an empty
		// result or an exception leaves no stale rows that edit, copy or delete could act on.
		try {

			// $BF~NO06%A%'%C%/(B
			if (!isInputRightWhenSearch()) {
				return;
			}

			// $B%\%?%s$NB;!#(B
			setMainButtonEnabled(false);

			// $B%a%$%s2hLL$N5-O?$r%/%j%"(B
			setDataList(new Vector<Vector>());

			// $B8!:w<B9T!#(B
			List<FaKnr3Mst> list = getKnr3Mst(getSearchCondition());
			// An empty result returns here with an empty table and the row buttons still disabled.
			if (list == null || (list.size() == 0)) {
				super.showMessage(panel, "I00022");
				return;
			}

			// $B%\%?%s$NM-8z2=!#(B
			setDataList(getConvertedToVectorData(list));

			// $B:G=i$N9T$r:FA*Br(B
			panel.ssFaKnr3.setRowSelection(0, 0);
			panel.ssFaKnr3.setCurrentCell(0, 0);

			// $B%\%?%s$NM-8z2=!#(B
			setMainButtonEnabled(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * $BJT=8%\%?%s2!2<(B
	 */
	public void btnEdit_Click() {
		try {
			// $BA*Br9T$N<hF@!#(B
			FaKnr3Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = createDialog();

			// $B3F9`L\$r<hF@$7$F(BDialog$B$K%;%C%H$9$k!#(B
			initializeEditPanel(bean, Mode.MODIFY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * $BF~NO2hLL$N:n@.!#(B
	 * 
	 * @return InputDialog
	 */
	protected MF0100Management3MasterDialog createDialog() {
		return new MF0100Management3MasterDialog(panel.getParentFrame(), true, this);
	}

	/**
	 * $BJ#:n%\%?%s2!2<(B
	 */
	public void btnCopy_Click() {
		try {
			// $BA*Br9T$N<hF@!#(B
			FaKnr3Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = createDialog();

			// $B3F9`L\$r<hF@$7$F(BDialog$B$K%;%C%H$9$k!#(B
			initializeEditPanel(bean, Mode.COPY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * $B:o=|%\%?%s(B
	 */
	public void btnDelete_Click() {
		try {
			// $B:o=|3NG'(B
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// $B%@%$%"%m%0$N@_Dj1`L#(B
			FaKnr3Mst bean = getSelectedValue();
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			request(FaKnr3InfoManager.class, "deleteFaKnr3Info", new Object[] { bean });
			showMessage(panel.getParentFrame(), "I00013");

			// $B:o=|8e$N8!:w(B
			btnSearch_Click();
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * $B0lMwI==P8O(B
	 */
	public void btnListOutput_Click() {
		try {
			/*
			 *
			 * $BF~NO06%A%'%C%/(B
			 */
			if (!isInputRightWhenSearch()) {
				return;
			}

			// $B<B9T3NG'@d(B
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaKnr3MasterSearchCondition condition = getSearchCondition();
			// Unlike a normal search, the export condition also carries the configured
			// classification-3 name.
			condition.setKnrName(faControll.getKNR_NAME_3());

			// EXCEL$B$N%P%$%H%G!<%?$N<hF@!#(B
			byte[] data = (byte[]) request(FaKnr3InfoManager.class, "getExcel", new Object[] { condition });

			// $BAuCV$N@_Dj!#(B
			TPrinter printer = new TPrinter();

			// EXCEL $B$NI=<((B
			printer.preview(data, getWord("C02345") + ".xls");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * $B%\%?%s$N(Benabled$B$r@_Dj(B
	 * 
	 * @param enabled true:$BM-8z(B false:$BL58z(B
	 */
	protected void setMainButtonEnabled(boolean enabled) {
		panel.btnEdit.setEnabled(enabled);
		panel.btnCopy.setEnabled(enabled);
		panel.btnDelete.setEnabled(enabled);
	}

	/**
	 * $B0l3g$N(Benabled$B$r@_Dj(B
	 * 
	 * @param enable true:$BM-8z(B false:$BL58z(B
	 */
	protected void setAllEnabled(boolean enable) {
		panel.btnNew.setEnabled(enable);
		panel.btnSearch.setEnabled(enable);
		panel.btnEdit.setEnabled(enable);
		panel.btnCopy.setEnabled(enable);
		panel.btnDelete.setEnabled(enable);
		panel.btnListOutput.setEnabled(enable);
		panel.knr3RangeField.setEnabled(enable);
	}

	/**
	 * $B8!:w;~<+A3%A%'%C%/(B
	 * 
	 * @return true: $BJ,N`%3!<%I(B$B$NJ}(B$B$,Bg$-$$!#(Bfalse: $B$=$&$G$O$J$$!#(B
	 */
	protected boolean isInputRightWhenSearch() {
		// When isSmallerFrom fails, a warning naming the classification appears, focus moves to
		// the range's from field, and the search or export is skipped.
		if (!panel.knr3RangeField.isSmallerFrom()) {
			super.showMessage(panel, "W00036", faControll.getKNR_NAME_3());
			panel.knr3RangeField.getFieldFrom().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * $B8!:w>r7o$N:n@.(B
	 * 
	 * @return $B%Q%i%a!<%?!#(B
	 */
	protected FaKnr3MasterSearchCondition getSearchCondition() {
		FaKnr3MasterSearchCondition condition = new FaKnr3MasterSearchCondition();
		// The search is always limited to the logged-in user's company; the range bounds come
		// straight from the panel's range field.
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.knr3RangeField.getCodeFrom());
		condition.setCodeTo(panel.knr3RangeField.getCodeTo());
		return condition;
	}

	/**
	 * $B4IM}6JJ,(B3$B%^%9%?%G!<%?$N<hF@!#(B
	 * 
	 * @param condition ($B4IM}6JJ,(B3$B%^%9%?(B$B8!:w0z?t!<%/%i%9!<(B
	 * @return $B4IM}6JJ,$NG[Ns!#(B
	 * @throws Exception $BNc30!#(B
	 */
	protected List<FaKnr3Mst> getKnr3Mst(FaKnr3MasterSearchCondition condition) throws Exception {

		// request returns Object, so the result is cast to the expected list type without a
		// runtime check of its elements.
		@SuppressWarnings("unchecked")
		List<FaKnr3Mst> list = (List<FaKnr3Mst>) request(FaKnr3InfoManager.class, "getFaKnr3Info",
			new Object[] { condition });

		return list;
	}

	/**
	 * $B8!:w$7$?(BList$B$r(BVector $B$KJQ49!#(B
	 * 
	 * @param list ($B%"%N%F!<%7%g%/%i%9(B)
	 * @return Vector ($B<hF@$7$?%G!<%?(B)
	 */
	protected Vector<Vector> getConvertedToVectorData(List<FaKnr3Mst> list) {

		// Each bean becomes one row Vector, and row n of the result matches list index n; for
		// example, two beans give a two-row Vector, each row holding the six values added below.
		// Vector.add(index, value) requires index <= current size, so these inserts succeed only
		// if the ordinals rise from 0 in the order written.
		Vector<Vector> cells = new Vector<Vector>();
		for (int row = 0; row < list.size(); row++) {

			FaKnr3Mst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			rowData.add(MF0100Management3MasterPanel.SC.knr3Code.ordinal(), bean.getKNR_CODE_3());
			rowData.add(MF0100Management3MasterPanel.SC.knr3Name.ordinal(), bean.getKNR_NAME_3());
			rowData.add(MF0100Management3MasterPanel.SC.knr3Names.ordinal(), bean.getKNR_NAME_S_3());
			rowData.add(MF0100Management3MasterPanel.SC.knr3Namek.ordinal(), bean.getKNR_NAME_K_3());
			rowData.add(MF0100Management3MasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowData.add(MF0100Management3MasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * $B%F!<%V%k$K%G!<%?$N@_Dj!#(B
	 * 
	 * @param cells ($B0lMw<hF@$G$-$k%G!<%?(BLIST)
	 */
	protected void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count is the number of the panel's column constants, and the row count is the
		// size of the given Vector, so an empty Vector yields an empty table.
		ds.setNumColumns(MF0100Management3MasterPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssFaKnr3.setDataSource(ds);
	}

	/**
	 * $BA*Br9T$NCM<hF@!#(B
	 * 
	 * @return $B4IM}6JJ,(B3$B%^%9%?(B
	 * @throws Exception $BNc30!#(B
	 */
	protected FaKnr3Mst getSelectedValue() throws Exception {
		// Only the code is read from the current row of the table; the full record comes from a
		// fresh server query.
		TableDataModel modelDetails = panel.ssFaKnr3.getDataSource();
		String knr3Code = (String) modelDetails.getTableDataItem(panel.ssFaKnr3.getCurrentRow(),
			MF0100Management3MasterPanel.SC.knr3Code.ordinal());
		return getKnr3Mst(getLoginUserCompanyCode(), knr3Code);
	}

	/**
	 * $B4IM}6JJ,(B3$B%^%9%?$N<hF@!#(B
	 * 
	 * @param kaiCode $B2qsocial;CNkacl!<(B
	 * @param knr3Code $B4IM}(B3$B%3!<%I(B
	 * @return $B4IM}6JJ,(B3$B%^%9%?(B
	 * @throws Exception es$B%;!<%W!&(B$B0z?t$KEO$9%Q%i%a!<%?!<(B
	 */
	protected FaKnr3Mst getKnr3Mst(String kaiCode, String knr3Code) throws Exception {
		FaKnr3MasterSearchCondition condition = new FaKnr3MasterSearchCondition();
		condition.setKaiCode(kaiCode);
		// Setting the from and to bounds to the same code makes the range search match that one
		// code; the first element is returned, and null means no match.
		condition.setCodeFrom(knr3Code);
		condition.setCodeTo(knr3Code);

		List<FaKnr3Mst> list = getKnr3Mst(condition);

		if (list == null || (list.size() == 0)) {
			return null;
		}

		return list.get(0);
	}

	/**
	 * $B?75,F~NO2hLL$N=i4|<hF@!#(B
	 * 
	 * @return ($B<hF@$7$?(B$B=i4|CMAH$_9~$_(Blist)$4IM}6JJ,(B3$B%^%9%?$K(B($BDj5A5/F0F|!">e8BF|$N$_(B)$B%;%C%H(B
	 */
	protected FaKnr3Mst getInitialFaKnr3MstValue() {
		FaKnr3Mst bean = new FaKnr3Mst();
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean;
	}

	/**
	 * $BJT=82hLL$N3F9`L\$N=i4|CM@_Dj(B
	 * 
	 * @param bean ($B4IM}6JJ,(B3$B%^%9%?(B)
	 * @param editMode ($B%b!<%I(B)
	 */
	protected void initializeEditPanel(FaKnr3Mst bean, Mode editMode) {
		// $B1d4p%b!<%I$N@_Dj!#(B
		mode = editMode;

		// $B%Q%M%k$N:$=$@!#(B
		dialog.ctrlManagementCode.setValue(bean.getKNR_CODE_3());
		dialog.ctrlManagementName.setValue(bean.getKNR_NAME_3());
		dialog.ctrlManagementAbbreviationName.setValue(bean.getKNR_NAME_S_3());
		dialog.ctrlManagementNameForSearch.setValue(bean.getKNR_NAME_K_3());
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		// $B?75,=hM}(B
		if (Mode.NEW == editMode) {
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlManagementCode.setEditable(true);
		}

		// $BJT=8=hM}(B
		if (Mode.MODIFY == editMode) {
			dialog.setTitle(getWord("C00977"));
			dialog.ctrlManagementCode.setEditable(false);
		}

		// $BJ#:n=hM}(B
		if (Mode.COPY == editMode) {
			dialog.setTitle(getWord("C01738"));
		}

	}

	/**
	 * $B<B9T(B
	 */
	public void btnExecute_Click() {
		try {
			// $BF~NO%A%'%C%/(B
			if (!isInputRightWhenExecute()) {
				return;
			}

			// $B<B9T3NG'@d(B
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaKnr3Mst bean = getParamater();

			request(FaKnr3InfoManager.class, "entryFaKnr3Info", new Object[] { bean });
			showMessage(panel.getParentFrame(), "I00013");

			// $B6H<T%^%9%?$NO?Fb2hLL$H$N6&DLItJ,$N(BPanel$B$H(B
			// $B%5!<%S%9$N@_Dj!<%/%i%9!#(B
			btnClose_Click();

			// $B?7$?$K0EEY$r=g$G8!:w!#(B
			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * $BJD$8$k(B
	 */
	public void btnClose_Click() {
		// The dialog is only hidden; the next open action replaces the field with a new dialog.
		dialog.setVisible(false);
	}

	/**
	 * $B4IM}6JJ,(B3$B%^%9%?$NO?ZjLd$oFb2hLLFbL\$NF~NO%A%'%C%/(B
	 * 
	 * @return true: $BI,FIFs%A%'%C%/$N$&@Z(B$BCL2U=j$NF~NO$,(B1$B$O9TCL2U(B $BCl$YG$(B$BD$$;(B
	 * @throws Exception true: $BI,FIFs%A%'%C%/$*$K(B$B$=$&$G$O$J$$!#(B
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// $B4IM}6JJ,%3!<%I(B
		if (Util.isNullOrEmpty(dialog.ctrlManagementCode.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlManagementCode.getLabelText());
			dialog.ctrlManagementCode.requestTextFocus();
			return false;
		}

		// $B?75,$^(B$B$?$(B$BJ#:n$N>l9g$O!"3NG'=hM}$rAH$_9~$`!#(B
		if (Mode.NEW == mode || Mode.COPY == mode) {
			FaKnr3Mst bean = getKnr3Mst(getLoginUserCompanyCode(), dialog.ctrlManagementCode.getValue());
			if (!Util.isNullOrEmpty(bean)) {
				showMessage(dialog, "W00005", dialog.ctrlManagementCode.getLabelText());
				dialog.ctrlManagementCode.requestTextFocus();
				return false;
			}
		}

		// $B4IM}6JJ,L>(B
		if (Util.isNullOrEmpty(dialog.ctrlManagementName.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlManagementName.getLabelText());
			dialog.ctrlManagementName.requestTextFocus();
			return false;
		}

		// $B4IM}6JJ,N,>NL>(B
		if (Util.isNullOrEmpty(dialog.ctrlManagementAbbreviationName.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlManagementAbbreviationName.getLabelText());
			dialog.ctrlManagementAbbreviationName.requestTextFocus();
			return false;
		}

		// $B4IM}6JJ,8!:wMQL>22(B
		if (Util.isNullOrEmpty(dialog.ctrlManagementNameForSearch.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlManagementNameForSearch.getLabelText());
			dialog.ctrlManagementNameForSearch.requestTextFocus();
			return false;
		}
		// $BH/@8F|(B
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		// $B=*N;F|(B
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
			dialog.dtEndDate.requestFocus();
			return false;
		}
		// $B3+;n=*N;(B$B$NF~NO%A%'%C%/(B
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			showMessage(dialog, "W00035");
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * $B@_Dj>pJs<hF@!#(B
	 * 
	 * @return $B%Q%i%a!<%?(B
	 */
	protected FaKnr3Mst getParamater() {

		// The bean holds the dialog's values plus the login company code, user ID and program
		// code, and is sent as-is to entryFaKnr3Info for both new and modified records.
		FaKnr3Mst bean = new FaKnr3Mst();

		// $B2q社(BCD
		bean.setKAI_CODE(getLoginUserCompanyCode());

		// $B4IM}6JJ,%3!<%I(B
		bean.setKNR_CODE_3(dialog.ctrlManagementCode.getValue());

		// $B4IM}6JJ,L>(B
		bean.setKNR_NAME_3(dialog.ctrlManagementName.getValue());

		// $B4IM}6JJ,N,>NL>22(B
		bean.setKNR_NAME_S_3(dialog.ctrlManagementAbbreviationName.getValue());

		// $B4IM}6JJ,8!:wMQL>22=P6b(B
		bean.setKNR_NAME_K_3(dialog.ctrlManagementNameForSearch.getValue());

		// $BH/@8F|(B
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());

		// $B=*N;F|(B
		bean.setEND_DATE(dialog.dtEndDate.getValue());

		// $B%f!<%6!<!<(BID
		bean.setUSR_ID(getLoginUserID());

		// $B%W%m%0%i%`!<(BID
		bean.setPRG_ID(getProgramCode());

		return bean;
	}

}
