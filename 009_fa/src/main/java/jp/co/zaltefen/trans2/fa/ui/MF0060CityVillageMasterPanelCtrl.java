/*
 * Drives a master-maintenance screen for city, ward and county records: a code-range search fills
 * a grid, and new, modify, copy and delete actions work on the grid's current row through a modal
 * edit dialog. Every server call goes through request against FaCityInfoManager by method name:
 * getFaCityInfo to search, entryFaCityInfo to save, deleteFaCityInfo to delete, and doExcel to
 * export. The dialog and mode fields are shared state: an open action creates the dialog and sets
 * the mode, and the execute handler later reads both to validate and save. After a save or a
 * delete, the grid is refreshed by running the search again.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.city.FaCityInfoManager;
import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;
import jp.co.zaltefen.trans2.fa.model.city.FaCitySearchConditon;

/**
 * 市区郡マスタコントロール
 * 
 */
public class MF0060CityVillageMasterPanelCtrl extends FACtrl {

	/** パネル */
	protected MF0060CityVillageMasterPanel panel = createPanel();

	/** 編集画面 */
	protected MF0060CityVillageMasterDialog dialog;

	/** 編集画面にてモード */
	protected Mode mode;

	/**
	 * モード
	 */
	protected enum Mode {
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** 複写 */
		COPY
	}

	/**
	 * コンストラクタ
	 */
	public MF0060CityVillageMasterPanelCtrl() {
		initializeMainPanel();
	}

	/**
	 * パネルの作成
	 * 
	 * @return 作成されたパネル
	 */
	protected MF0060CityVillageMasterPanel createPanel() {
		return new MF0060CityVillageMasterPanel(this);
	}

	/**
	 * 画面初期化処理<BR>
	 */
	public void initializeMainPanel() {
		try {
			// Edit, copy and delete stay disabled until a search returns rows, so they never act
			// on an empty grid.
			setMainButtonEnabled(false);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);

		}
	}

	/**
	 * 新規ボタンを押下したイベント
	 */
	public void btnNew_Click() {
		// The dialog must exist before getInitialFaCityMstValue runs, because that method reads
		// the dialog's date controls.
		dialog = new MF0060CityVillageMasterDialog(panel.getParentFrame(), true, this);
		FaCityMst bean = getInitialFaCityMstValue();
		initializeEditPanel(bean, Mode.NEW);
		dialog.setLocationRelativeTo(null);

		dialog.setVisible(true);
	}

	/**
	 * 検索ボタンを押下したイベント<BR>
	 */
	public void btnSearch_Click() {
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}

			// Buttons are disabled and the grid is emptied first, so a search that finds nothing
			// or throws leaves no stale rows to act on.
			setMainButtonEnabled(false);

			setDataList(new Vector<Vector>());

			List<FaCityMst> list = getFaCityMst(getSearchCondition());

			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			setDataList(getConvertedToVectorData(list));

			// Selecting row 0 gives getSelectedValue a current row to read; buttons are re-enabled
			// only on this path, where at least one row exists.
			panel.ssFaCity.setRowSelection(0, 0);
			panel.ssFaCity.setCurrentCell(0, 0);

			setMainButtonEnabled(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 〔修正〕ボタンを押下したイベント
	 */
	public void btnEdit_Click() {
		try {

			// The record is fetched again from the server by the row's code, so the dialog shows
			// stored values rather than the grid's text; a null result means the code no longer
			// matches a record.
			FaCityMst bean = getSelectedValue();

			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = new MF0060CityVillageMasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.MODIFY);
			dialog.setLocationRelativeTo(null);

			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 〔複写〕ボタンを押下したイベント
	 */
	public void btnCopy_Click() {
		try {

			FaCityMst bean = getSelectedValue();

			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}
			dialog = new MF0060CityVillageMasterDialog(panel.getParentFrame(), true, this);
			initializeEditPanel(bean, Mode.COPY);
			dialog.setLocationRelativeTo(null);

			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);

		}
	}

	/**
	 * 〔削除〕ボタンを押下したイベント
	 */
	public void btnDelete_Click() {
		try {

			if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
				return;
			}

			FaCityMst bean = getSelectedValue();

			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// After a successful delete, the search runs again, so the grid drops the deleted row.
			request(FaCityInfoManager.class, "deleteFaCityInfo", new Object[] { bean });

			showMessage(panel.getParentFrame(), "I00013");

			btnSearch_Click();
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);

		}
	}

	/**
	 * 〔リスト出力〕ボタンを押下したイベント
	 */
	public void btnListOutput_Click() {
		try {
			if (!isInputRightWhenSearch()) {
				return;
			}
			// Asks for confirmation only after the range check passes; the export uses the same
			// code-range condition as the search.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaCitySearchConditon conditon = getSearchCondition();

			// The server returns the spreadsheet as bytes, and TPrinter previews them under a file
			// name built from word C10890 plus ".xls".
			byte[] data = (byte[]) request(FaCityInfoManager.class, "doExcel", new Object[] { conditon });

			TPrinter printer = new TPrinter();

			printer.preview(data, getWord("C10890") + ".xls");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * [修正]、[複写]、[削除]ボタンの活性／非活性化<br>
	 * 
	 * @param bln true：活性
	 */
	protected void setMainButtonEnabled(boolean bln) {
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
	}

	/**
	 * 入力チェック<br>
	 * 
	 * @return true: 入力問題なし
	 */
	protected boolean isInputRightWhenSearch() {

		// Rejects a range whose from-code is not smaller than its to-code, as judged by
		// isSmallerFrom, and puts focus on the from field before warning.
		if (!panel.cityRangeField.isSmallerFrom()) {
			panel.cityRangeField.getFieldFrom().requestFocus();
			super.showMessage(panel, "W00036", "C03928");
			return false;
		}
		return true;
	}

	/**
	 * コード範囲検索条件を設定する<br>
	 * 
	 * @return 検索条件
	 */
	protected FaCitySearchConditon getSearchCondition() {

		FaCitySearchConditon condition = new FaCitySearchConditon();
		condition.setCodeFrom(panel.cityRangeField.getCodeFrom());
		condition.setCodeTo(panel.cityRangeField.getCodeTo());

		return condition;
	}

	/**
	 * 市区郡一覧を取得する<br>
	 * 
	 * @param condition
	 * @return List<FaCityMst>
	 * @throws Exception
	 */
	protected List<FaCityMst> getFaCityMst(FaCitySearchConditon condition) throws Exception {
		List<FaCityMst> list;
		// Unchecked cast: the result of request is trusted to be a List of FaCityMst, or null when
		// nothing was found.
		list = (List<FaCityMst>) request(FaCityInfoManager.class, "getFaCityInfo", new Object[] { condition });
		return list;
	}

	/**
	 * VectorListに変換<br>
	 * 
	 * @param list
	 * @return Vector<Vector>
	 */
	protected Vector<Vector> getConvertedToVectorData(List<FaCityMst> list) {

		// Each row is filled in column order. Vector.add(index, value) requires index to be no
		// greater than the current size, so the SC ordinals must run 0 to 4 in the order added
		// here. Dates are formatted as year-month-day strings.
		Vector<Vector> cells = new Vector<Vector>();
		for (int row = 0; row < list.size(); row++) {
			FaCityMst bean = list.get(row);
			Vector<String> rowData = new Vector<String>();
			rowData.add(MF0060CityVillageMasterPanel.SC.cityCode.ordinal(), bean.getCITY_CODE());
			rowData.add(MF0060CityVillageMasterPanel.SC.cityName.ordinal(), bean.getCITY_NAME());
			rowData.add(MF0060CityVillageMasterPanel.SC.cityNamek.ordinal(), bean.getCITY_NAME_K());
			rowData.add(MF0060CityVillageMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowData.add(MF0060CityVillageMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));
			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * 一覧表にデータを収める<br>
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum, so adding an SC constant also requires adding a
		// value per row above.
		ds.setNumColumns(MF0060CityVillageMasterPanel.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		panel.ssFaCity.setDataSource(ds);
	}

	/**
	 * 選択されたデータを取得する<br>
	 * 
	 * @return FaCityMst
	 * @throws Exception
	 */
	protected FaCityMst getSelectedValue() throws Exception {
		TableDataModel modelDetails = panel.ssFaCity.getDataSource();
		// Reads the city code from the cityCode column of the current row; that code is the only
		// key used to look up the record.
		String faCityCode = (String) modelDetails.getTableDataItem(panel.ssFaCity.getCurrentRow(),
			MF0060CityVillageMasterPanel.SC.cityCode.ordinal());
		return this.getFaCityMst(faCityCode);
	}

	/**
	 * 市区郡コードにより、対応マスタを取得する<br>
	 * 
	 * @param cityCode
	 * @return FaCityMst
	 * @throws Exception
	 */
	protected FaCityMst getFaCityMst(String cityCode) throws Exception {

		FaCitySearchConditon condition = new FaCitySearchConditon();
		// Setting from and to to the same code turns the range search into a single-code lookup;
		// for example, code 101 searches the range 101 to 101. When several rows come back, the
		// first one is used.
		condition.setCodeFrom(cityCode);
		condition.setCodeTo(cityCode);
		List<FaCityMst> list = getFaCityMst(condition);
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}
	}

	/**
	 * 市区郡マスタの初期値を取得する<br>
	 * 
	 * @return FaCityMst
	 */
	protected FaCityMst getInitialFaCityMstValue() {

		FaCityMst bean = new FaCityMst();
		// A new record starts with the widest date span the dialog's calendars allow, so the user
		// narrows it rather than typing both dates.
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());
		return bean;
	}

	/**
	 * 編集画面を初期化する<br>
	 * 
	 * @param bean
	 * @param mode モード　（新規、修正、複写）
	 */
	protected void initializeEditPanel(FaCityMst bean, Mode mode) {

		this.mode = mode;

		// The fields are filled the same way in all three modes; only the title and the code
		// field's editability differ.
		dialog.ctrlCityVillageCode.setValue(bean.getCITY_CODE());
		dialog.ctrlCityVillageName.setValue(bean.getCITY_NAME());
		dialog.ctrlCityVillageFictitiousName.setValue(bean.getCITY_NAME_K());
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		if (Mode.NEW == mode) {
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlCityVillageCode.setEditable(true);
		}
		if (Mode.MODIFY == mode) {
			dialog.setTitle(getWord("C00977"));
			// In modify mode the code cannot change, which is why the duplicate-code check skips
			// this mode. Copy mode keeps the source record's values but does not change
			// editability here.
			dialog.ctrlCityVillageCode.setEditable(false);
		}
		if (Mode.COPY == mode) {
			dialog.setTitle(getWord("C01738"));
		}
	}

	/**
	 * [実行]ボタンを押下したイベント<BR>
	 */
	public void btnExecute_Click() {

		try {
			if (!isInputRightWhenExecute()) {
				return;
			}

			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// The bean is built from the dialog's fields, plus the login user and program code,
			// and is sent for saving in all three modes.
			FaCityMst bean = getParamater();

			request(FaCityInfoManager.class, "entryFaCityInfo", new Object[] { bean });

			showMessage(panel.getParentFrame(), "I00013");

			// The dialog is closed before the search runs again, so the grid shows the saved
			// change and row 0 is selected.
			btnClose_Click();

			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * [閉じる]ボタンを押下したイベント<BR>
	 */
	public void btnClose_Click() {
		dialog.setVisible(false);
	}

	/**
	 * 入力チェック<br>
	 * 
	 * @return boolean：true：チェックOK false：チェックNG
	 * @throws Exception
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// The checks run in a fixed order, and the first failure shows a message naming that
		// field's label, moves focus to it and stops. Required fields come first, then code
		// uniqueness, then date order.
		if (Util.isNullOrEmpty(dialog.ctrlCityVillageCode.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlCityVillageCode.getLabelText());
			dialog.ctrlCityVillageCode.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlCityVillageName.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlCityVillageName.getLabelText());
			dialog.ctrlCityVillageName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlCityVillageFictitiousName.getValue())) {
			showMessage(dialog, "I00002", dialog.ctrlCityVillageFictitiousName.getLabelText());
			dialog.ctrlCityVillageFictitiousName.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
			dialog.dtEndDate.requestFocus();
			return false;
		}

		if (Mode.NEW == mode || Mode.COPY == mode) {
			// For new and copy modes, an existing record with the same code blocks the save, using
			// the same single-code lookup as getSelectedValue.
			FaCityMst bean = getFaCityMst(dialog.ctrlCityVillageCode.getValue());
			if (!Util.isNullOrEmpty(bean)) {
				showMessage(dialog, "W00005", dialog.ctrlCityVillageCode.getLabelText());
				dialog.ctrlCityVillageCode.requestTextFocus();
				return false;
			}
		}

		// The begin date must compare as smaller than the end date under Util.isSmallerThenByYMD,
		// which compares by year, month and day.
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			showMessage(dialog, "W00035");
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 市区郡マスタのパラメータを取得する<br>
	 * 
	 * @return FaCityMst
	 */
	protected FaCityMst getParamater() {

		FaCityMst bean = new FaCityMst();
		bean.setCITY_CODE(dialog.ctrlCityVillageCode.getValue());
		bean.setCITY_NAME(dialog.ctrlCityVillageName.getValue());
		bean.setCITY_NAME_K(dialog.ctrlCityVillageFictitiousName.getValue());
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		bean.setUSR_ID(getLoginUserID());
		bean.setPRG_ID(getProgramCode());
		return bean;
	}

	/**
	 * Returns the panel built in the field initializer, so the surrounding framework and this
	 * controller use the same panel instance.
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}
}
