/*
 * Drives a journal-check screen: on start it builds the panel, wires the PDF and Excel buttons,
 * labels the three grid columns and fills the grid with code/name rows from the manager's
 * getInitDetail, each row led by an unchecked checkbox. Both buttons run the same sequence:
 * checkNew validates the input-date and slip-date ranges and requires at least one ticked row, the
 * user confirms, getCondition gathers dates, ticked codes, book and currency type, and the
 * manager's bytes are previewed under a .pdf or .xls name. The grid's data source and the per-row
 * checkbox components are the shared state that getCheckedTekCode reads back.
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
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckManager;

/**
 * 仕訳チェックパネルController
 */
public class PC0080JournalizingCheckPanelCtrl extends PCController {

    /** MainView */
    protected PC0080JournalizingCheckPanel mainView = null;

    /**
     * @see jp.co.zaltefen.trans2.common.ui.Ctrl#start()
     */
    public void start() {

        try {
            // createMainView must run before initMainView, because initMainView and the button
            // listeners dereference mainView; if the panel constructor itself throws, errorHandler
            // receives a null mainView.
            createMainView();

            initMainView();

            mainView.setVisible(true);

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ui.Ctrl#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * 画面生成
     */
    protected void createMainView() {
        mainView = new PC0080JournalizingCheckPanel();
        addMainViewEvent();
    }

    /**
     * イベントを定義させる
     */
    protected void addMainViewEvent() {
        // PDF出力
        mainView.btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                // The wait cursor is set and reset around a synchronous call; doPreview and
                // doExcel catch Exception themselves, so the default cursor is restored after
                // those failures too.
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnPreviewActionPerformed();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excel出力
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcelActionPerformed();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /**
     * 画面データ初期化
     */
    protected void initMainView() {
        // Three labels match setNumColumns(3) in setDataList: the blank first label heads the
        // checkbox column, then code and name.
        String[] Journalizinglabel = { "", getWord("C10054"), getWord("C10055"), };
        mainView.ds.setColumnLabels(Journalizinglabel);

        // 明細の初期表示
        initDetail();
    }

    /**
     * 明細の初期表示
     */
    protected void initDetail() {
        try {

            JournalizingCheckGetterCondition condition = new JournalizingCheckGetterCondition();
            condition.setCompany(getCompany());

            List<PcCategory> list = (List<PcCategory>) request(JournalizingCheckManager.class,
                "getInitDetail",
                new Object[] { condition });
            // An empty result shows W00100, disables both output buttons and leaves the grid
            // unfilled; a null result would throw here and go to errorHandler.
            if (list.isEmpty()) {
                super.showMessage(mainView, "W00100");
                mainView.btnExcel.setEnabled(false);
                mainView.btnPreview.setEnabled(false);
                return;
            }

            // BeanをListに詰め替え
            List<List> resultList = new ArrayList<List>();
            // Each PcCategory becomes a two-element list [code, name]; that order matters because
            // getCheckedTekCode reads grid column 1 as the code.
            for (PcCategory bean : list) {
                List<Object> tempList = new ArrayList<Object>();
                tempList.add(bean.getCode());
                tempList.add(bean.getName());
                resultList.add(tempList);
            }

            // 先頭列はチェック状態、以降はコードと名称
            Vector<Vector> cells = new Vector<Vector>();
            int row = 0;
            for (List cellList : resultList) {

                Iterator dataIte = cellList.iterator();

                Vector<Object> colum = new Vector<Object>();
                // Index 0 holds Boolean false as the checkbox column's data and the bean values
                // shift right by one, so a bean with code "A" and name "B" becomes the row [false,
                // "A", "B"].
                colum.add(0, false);

                int column = 0;
                while (dataIte.hasNext()) {

                    colum.add(column + 1, dataIte.next());

                    column++;
                }

                // row always equals cells.size() here, so add(row, ...) appends rows in the order
                // the manager returned them.
                cells.add(row, colum);
                row++;

            }

            setDataList(cells);

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * 明細データをスプレッドに設定する
     * 
     * @param data 明細データ
     */
    protected void setDataList(Vector data) {
        // The row count comes from data.size(), which also bounds the checkbox loop below.
        mainView.getDs().setCells(data);
        mainView.getDs().setNumColumns(3);
        mainView.getDs().setNumRows(data.size());

        mainView.getSsJournal().setDataSource(mainView.getDs());

        // 各行の先頭列にチェックボックスを配置
        for (int i = 0; i < mainView.getDs().getNumRows(); i++) {

            // Rows built by initDetail always have three elements, so none are skipped there; a
            // null or empty row gets no checkbox component.
            Vector<String> colum = (Vector<String>) data.get(i);

            if (colum == null || colum.size() <= 0) {
                continue;
            }

            TCheckBox tCheckBox = new TCheckBox();
            tCheckBox.setOpaque(false);
            tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
            // All checkboxes share the single cbxListener field.
            tCheckBox.addItemListener(cbxListener);
            mainView.getSsJournal().setComponent(i, 0, tCheckBox);

        }

    }

    /** Listener */
    protected ItemListener cbxListener = new ItemListener() {

        // Selects only the grid's current row, as reported by getCurrentRow, as a one-row
        // selection; the checkbox that fired the event is not consulted.
        public void itemStateChanged(ItemEvent e) {

            // チェックされた行を選択状態にする
            int focusRow = mainView.ssJournal.getCurrentRow();
            mainView.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * PDF出力
     */
    public void doPreview() {
        try {

            // 入力チェック
            if (!checkNew()) return;

            // 処理実行の確認
            if (!showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            // The condition is built only after validation and confirmation both pass; either
            // returning false ends the action with no server request.
            JournalizingCheckGetterCondition condition = getCondition();

            byte[] data = null;

            data = (byte[]) request(JournalizingCheckManager.class, "getReport", new Object[] { condition });
            // A null or zero-length byte array counts as no output data and shows I00022 instead
            // of opening a preview.
            if (data == null || data.length == 0) {
                // 出力データなし
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            // The file name is the translated word for C11354 plus ".pdf"; doExcel follows the
            // same steps with getExcel and ".xls".
            printer.preview(data, getWord("C11354") + ".pdf");

        } catch (Exception e) {
            errorHandler(mainView, e);
        }
    }

    /**
     * Excel出力
     */
    public void doExcel() {
        try {

            // 入力チェック
            if (!checkNew()) return;

            // 処理実行の確認
            if (!super.showConfirmMessage(mainView, "Q00011")) {
                return;
            }

            JournalizingCheckGetterCondition condition = getCondition();

            byte[] data = null;

            data = (byte[]) request(JournalizingCheckManager.class, "getExcel", new Object[] { condition });
            if (data == null || data.length == 0) {
                // 出力データなし
                showMessage(mainView, "I00022");
                return;
            }

            TPrinter printer = new TPrinter();
            printer.preview(data, getWord("C11354") + ".xls");

        } catch (Exception e) {
            super.errorHandler(mainView, e);
        }
    }

    /**
     * Excelボタン押下
     */
    protected void btnExcelActionPerformed() {
        doExcel();
    }

    /**
     * PDFボタン押下
     */
    protected void btnPreviewActionPerformed() {
        doPreview();
    }

    /**
     * @return 仕訳チェックのManagerクラス
     */
    protected Class getJournalizingCheckClass() {
        // Returns the same manager class that initDetail, doPreview and doExcel name directly.
        return JournalizingCheckManager.class;
    }

    /**
     * 入力情報チェック
     * 
     * @return boolean
     */
    protected boolean checkNew() {
        // Checks run in a fixed order, and the first failure shows a message, moves focus and
        // returns false: all four dates empty, then a half-filled input range, a half-filled slip
        // range, reversed ranges, and finally no ticked rows. One complete range is enough, so an
        // empty input range with both slip dates set passes the first five checks.
        if ((mainView.ctrlInputDateRange.getValueFrom() == null) && (mainView.ctrlInputDateRange.getValueTo() == null)
            && (mainView.ctrlSlipDateRange.getValueFrom() == null)
            && (mainView.ctrlSlipDateRange.getValueTo() == null)) {
            super.showMessage(mainView, "W00226", "C00677", "C00599");
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if ((mainView.ctrlInputDateRange.getValueFrom() == null) && (mainView.ctrlInputDateRange.getValueTo() != null)) {
            super.showMessage(mainView, "W00034", "C10400");
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if ((mainView.ctrlInputDateRange.getValueFrom() != null) && (mainView.ctrlInputDateRange.getValueTo() == null)) {
            super.showMessage(mainView, "W00034", "C10401");
            mainView.ctrlInputDateRange.dateTo.requestTextFocus();
            return false;
        }

        if ((mainView.ctrlSlipDateRange.getValueFrom() == null) && (mainView.ctrlSlipDateRange.getValueTo() != null)) {
            super.showMessage(mainView, "W00034", "C02227");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if ((mainView.ctrlSlipDateRange.getValueFrom() != null) && (mainView.ctrlSlipDateRange.getValueTo() == null)) {
            super.showMessage(mainView, "W00034", "C02228");
            mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
            return false;
        }

        if (!mainView.ctrlInputDateRange.isSmallerFrom()) {
            super.showMessage(mainView, "W00037", "C00677");
            mainView.ctrlInputDateRange.dateFrom.requestTextFocus();
            return false;
        }

        if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
            super.showMessage(mainView, "W00037", "C00599");
            mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
            return false;
        }

        // チェックされた行が無ければエラー
        if (getCheckedTekCode().size() == 0) {
            // This failure leaves the focus where it is, unlike the date failures above.
            super.showMessage(mainView, "W00215");
            return false;
        }
        return true;
    }

    /**
     * 検索条件を作成
     * 
     * @return condition
     */
    protected JournalizingCheckGetterCondition getCondition() {
        JournalizingCheckGetterCondition condition = new JournalizingCheckGetterCondition();

        condition.setCompany(getCompany());
        // pcAccountConfig is an inherited field that this code passes through unchanged.
        condition.setPcAccountConfig(pcAccountConfig);
        condition.setUser(getUser());
        condition.setPrgID(getProgramCode());

        // 入力日付
        condition.setBeginDate(mainView.ctrlInputDateRange.getValueFrom());
        condition.setEndDate(mainView.ctrlInputDateRange.getValueTo());

        // 伝票日付
        condition.setBeginSlipDate(mainView.ctrlSlipDateRange.getValueFrom());
        condition.setEndSlipDate(mainView.ctrlSlipDateRange.getValueTo());
        // The codes are the ticked rows' column-1 values, in grid row order.
        condition.setTekCode(getCheckedTekCode());

        // 基軸通貨の小数点桁数
        condition.setBaseDigit(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());

        // 帳簿
        condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
        // 通貨種別
        condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

        return condition;
    }

    /**
     * チェックされた行のコードを取得
     * 
     * @return List<String>
     */
    public List<String> getCheckedTekCode() {
        // Selection is read from the TCheckBox component at column 0, not from the Boolean stored
        // in the data source, which stays false after ticking.
        TableDataModel tekModel = mainView.ssJournal.getDataSource();
        List<String> strTekCodeList = new LinkedList<String>();

        int nomRow = 0;
        for (nomRow = 0; nomRow < tekModel.getNumRows(); nomRow++) {
            Boolean status = (Boolean) ((TCheckBox) mainView.ssJournal.getComponent(nomRow, 0)).isSelected();
            if (status) {
                strTekCodeList.add((String) tekModel.getTableDataItem(nomRow, 1));
            }
        }

        return strTekCodeList;
    }

}
