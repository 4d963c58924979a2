/*
 * Lists categories as checkable rows and turns the ticked rows plus two date ranges into a PDF or
 * Excel report request. start builds the panel, attaches the button listeners, labels the table,
 * then loads rows through ConvertJournalizingCheckManager.getInitDetail, putting a checkbox into
 * column 0 of each row. The Preview and Excel buttons follow the same path: checkNew, a
 * confirmation, getCondition, a request to the manager, then TPrinter.preview on the returned
 * bytes. The table's checkbox state is the shared input, read back by getCheckedPcCompanyCode from
 * both checkNew and getCondition.
 */
package jp.co.zaltefen.trans2.pc.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckGetterCondition;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckManager;

/**
 * 算出用振替仕訳
 */
public class PC0180ConvertJournalizingCheckPanelCtrl extends PCController {

    /** 画面 */
    protected PC0180ConvertJournalizingCheckPanel mainView = null;

    /**
     * ItemListener
     */
    protected ItemListener cbxListener = new ItemListener() {

        // Ticking or clearing any checkbox makes the table's current row the only selected row,
        // from focusRow to focusRow.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = mainView.ssJournal.getCurrentRow();
            mainView.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * 開始
     */
    public void start() {
        // createMainView must run before initMainView, because initialisation writes into the
        // panel's data source and table. If building the panel throws, errorHandler receives
        // whatever mainView held before, which is null on a first call.
        try {
            // 画面の作成
            createMainView();

            // 画面の初期化
            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面を作成する
     */
    protected void createMainView() {
        // The panel has to exist before addMainViewEvent, which attaches listeners to its buttons.
        mainView = new PC0180ConvertJournalizingCheckPanel();

        // イベント追加
        addMainViewEvent();
    }

    /**
     * 画面のイベントを追加する
     */
    protected void addMainViewEvent() {

        // Preview
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor stays up while the report request runs on the event thread.
                // doPreview catches its own exceptions, so when it returns normally the default
                // cursor is restored.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreviewActionPerformed();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        // Excel
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcelActionPerformed();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

    }

    /**
     * 画面を初期化する
     */
    protected void initMainView() {

        // The first label is empty because column 0 holds the checkbox. The two word codes head
        // the code and name columns, which matches the three columns set in setDataList.
        String[] Journalizinglabel = new String[] { "", getWord("C10058"), getWord("C10063") };

        mainView.ds.setColumnLabels(Journalizinglabel);

        initDetail();

    }

    /**
     * 表初期化
     */
    protected void initDetail() {
        try {
            ConvertJournalizingCheckGetterCondition condition = new ConvertJournalizingCheckGetterCondition();

            condition.setCompany(getCompany());
            // The manager is called by class and method name, with a condition that carries only
            // the company.
            List<PcCategory> list = (List<PcCategory>)request(ConvertJournalizingCheckManager.class, "getInitDetail",
                                                     new Object[] { condition });

            // With no categories, a warning is shown, both output buttons are disabled and the
            // table is left without data.
            if (list.isEmpty()) {
                super.showMessage(mainView, "W00100");
                mainView.btnExcel.setEnabled(false);
                mainView.btnPreview.setEnabled(false);
                return;
            }
            // Each category becomes a two-element list of code and name, in the order the manager
            // returned them.
            List<List> resultList = new ArrayList<List>();
            for (PcCategory bean : list) {
                List<Object> tempList = new ArrayList<Object>();
                tempList.add(bean.getCode());
                tempList.add(bean.getName());
                resultList.add(tempList);
            }

            Vector<Vector> cells = new Vector<Vector>();
            Iterator recordIte = resultList.iterator();
            int row = 0;

            while (recordIte.hasNext()) {
                Iterator dataIte = ((List)recordIte.next()).iterator();
                Vector<Object> colum = new Vector<Object>();
                // Index 0 gets a false placeholder under the checkbox, and the data is shifted one
                // place right. A category with code "A" and name "B" becomes the row [false, "A",
                // "B"].
                colum.add(0, false);
                int column = 0;
                while (dataIte.hasNext()) {
                    colum.add(column + 1, dataIte.next());
                    column++;
                }
                cells.add(row, colum);
                row++;
            }
            // データのセット
            setDataList(cells);

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * 一覧データをセットする
     * 
     * @param data 一覧データ
     */
    protected void setDataList(Vector data) {
        // The cells, column count and row count are set before the data source is attached to the
        // table. Checkboxes are placed only after that, because setComponent addresses rows that
        // must already exist.
        mainView.getDs().setCells(data);
        mainView.getDs().setNumColumns(3);
        mainView.getDs().setNumRows(data.size());
        mainView.getSsJournal().setDataSource(mainView.getDs());
        for (int i = 0; i < mainView.getDs().getNumRows(); i++) {
            Vector<String> colum = (Vector<String>)data.get(i);
            // Only non-empty rows get a checkbox. Every row built by initDetail holds at least the
            // placeholder, so each row receives one.
            if (colum != null && colum.size() > 0) {
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                // All checkboxes share the single cbxListener.
                tCheckBox.addItemListener(cbxListener);
                mainView.getSsJournal().setComponent(i, 0, tCheckBox);
            }
        }

    }

    /**
     * Preview
     */
    public void doPreview() {
        // The steps run in a fixed order: validate, ask for confirmation, build the condition,
        // request "getReport". A null or zero-length result shows an information message instead
        // of opening a preview, and any exception goes to errorHandler.
        try {
            // 登録チェック
            if (!checkNew()) {
                return;
            }
            // 確認メッセージ
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            // 条件
            ConvertJournalizingCheckGetterCondition condition = getCondition();

            // レポートデータを取得する
            byte[] data = null;
            data = (byte[])request(ConvertJournalizingCheckManager.class, "getReport", new Object[] { condition });

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is two looked-up words joined, with ".pdf" appended.
            printer.preview(data, getWord("C10312") + getWord("C02784") + ".pdf");

        } catch (Exception e) {
            errorHandler(mainView, e);
        }

    }

    /**
     * Excel
     */
    public void doExcel() {
        // Follows the same steps as doPreview, but requests "getExcel" and passes the bytes to the
        // same TPrinter.preview under a ".xls" name.
        try {
            // 登録チェック
            if (!checkNew()) {
                return;
            }
            // 確認メッセージ
            if (!super.showConfirmMessage(mainView, "Q00011")) {
                return;
            }
            // 条件
            ConvertJournalizingCheckGetterCondition condition = getCondition();

            // レポートデータを取得する
            byte[] data = null;
            data = (byte[])request(ConvertJournalizingCheckManager.class, "getExcel", new Object[] { condition });

            if (data == null || data.length == 0) {
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C10312") + getWord("C02784") + ".xls");

        } catch (Exception e) {
            super.errorHandler(mainView, e);
        }
    }

    /**
     * ボタンイベント(Excel)
     */
    protected void btnExcelActionPerformed() {
        // Excel出力
        doExcel();
    }

    /**
     * ボタンイベント(Print)
     */
    protected void btnPreviewActionPerformed() {
        // Preview
        doPreview();
    }

    /**
     * ドメインクラス取得
     */
    protected Class getConvertJournalizingCheckClass() {
        // Returns the same manager class that every request in this controller names.
        return ConvertJournalizingCheckManager.class;
    }

    /**
     * 入力チェック
     * 
     * @return true:OK
     */
    protected boolean checkNew() {

        // 日付キー
        if (mainView.ctrlInputDateRange.getValueFrom() == null && mainView.ctrlInputDateRange.getValueTo() == null
            && mainView.ctrlSlipDateRange.getValueFrom() == null && mainView.ctrlSlipDateRange.getValueTo() == null) {
            super.showMessage(mainView, "W00226", new Object[] { "C00677", "C00599" });
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // 伝票日付 入力日付 かならず入力するの判断
        if (mainView.ctrlInputDateRange.getValueFrom() == null && mainView.ctrlInputDateRange.getValueTo() != null) {
            // Each range must have both ends filled or neither. A single missing end gets its own
            // field label in the message.
            super.showMessage(mainView, "W00034", new Object[] { "C10400" });
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }
        if (mainView.ctrlInputDateRange.getValueFrom() != null && mainView.ctrlInputDateRange.getValueTo() == null) {
            super.showMessage(mainView, "W00034", new Object[] { "C10401" });
            mainView.ctrlInputDateRange.dateTo.requestTextFocus();
            return false;
        }

        if (mainView.ctrlSlipDateRange.getValueFrom() == null && mainView.ctrlSlipDateRange.getValueTo() != null) {
            super.showMessage(mainView, "W00034", new Object[] { "C02227" });
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }
        if (mainView.ctrlSlipDateRange.getValueFrom() != null && mainView.ctrlSlipDateRange.getValueTo() == null) {
            super.showMessage(mainView, "W00034", new Object[] { "C02228" });
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        // 大小チェック
        if (mainView.ctrlInputDateRange.isSmallerFrom() == false) {
            super.showMessage(mainView, "W00037", new Object[] { "C00677" });
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }
        if (mainView.ctrlSlipDateRange.isSmallerFrom() == false) {
            super.showMessage(mainView, "W00037", new Object[] { "C00599" });
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // At least one row must be ticked. A table whose rows are all unticked gives an empty list
        // here.
        if (getCheckedPcCompanyCode().size() == 0) {
            super.showMessage(mainView, "W00215");
            return false;
        }

        return true;
    }

    /**
     * 画面の状態から検索条件を構築
     * 
     * @return ConvertJournalizingCheckGetterCondition
     */
    protected ConvertJournalizingCheckGetterCondition getCondition() {
        // Dates and ticked codes are read from the screen again at this point, so the condition
        // reflects the state that checkNew has just passed. The base digit is the decimal point
        // count of the company's key currency.
        ConvertJournalizingCheckGetterCondition condition = new ConvertJournalizingCheckGetterCondition();

        condition.setCompany(getCompany());
        // pcAccountConfig is an inherited field, not something read from this panel.
        condition.setPcAccountConfig(pcAccountConfig);
        condition.setUser(getUser());
        condition.setPrgID(getProgramCode());
        condition.setBeginDate(mainView.ctrlInputDateRange.getValueFrom());
        condition.setEndDate(mainView.ctrlInputDateRange.getValueTo());
        condition.setBeginSlipDate(mainView.ctrlSlipDateRange.getValueFrom());
        condition.setEndSlipDate(mainView.ctrlSlipDateRange.getValueTo());
        condition.setSlipPcCompanyList(getCheckedPcCompanyCode());
        condition.setBaseDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
        return condition;
    }

    /**
     * 選択した振替仕訳のコード一覧
     * 
     * @return チェックされた行のコード
     */
    public List<String> getCheckedPcCompanyCode() {
        // 一覧データ
        TableDataModel model = mainView.ssJournal.getDataSource();
        List<String> pcCompanyCodeList = new LinkedList<String>();

        // Each row's column-0 component is cast to TCheckBox, and the code is taken from column 1
        // of a ticked row. Codes are returned in row order.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            Boolean status = ((TCheckBox)mainView.ssJournal.getComponent(nomRow, 0)).isSelected();

            if (status) {
                pcCompanyCodeList.add((String)model.getTableDataItem(nomRow, 1));

            }
        }
        return pcCompanyCodeList;
    }
}
