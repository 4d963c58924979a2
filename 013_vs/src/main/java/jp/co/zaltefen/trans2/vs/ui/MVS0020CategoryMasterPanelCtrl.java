/*
 * Runs the securities category master screen: a main panel with a code-range search, a result
 * table and action buttons, plus a dialog for creating, editing and copying one category with
 * separate settings for book 1 and book 2. Search and Excel output build a condition from the
 * range fields and call the server manager named by getModelClass. Edit, copy and delete first
 * re-read the selected row's record from the server. The dialog's input is then rebuilt into a new
 * entity and sent as an entry or a modify request. The fields mainView, editView and mode are
 * shared between the handlers: createEditView must run before initEditView, and initEditView sets
 * the mode that btnSettle_Click and isInputCorrect later branch on.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryConfigByBook;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategorySearchCondition;

/**
 * クラス名：証券種類マスター画面クラス
 */
public class MVS0020CategoryMasterPanelCtrl extends TController {

    /**
     * 画面モード
     */
    protected enum Mode {

        /** 新規モード */
        NEW,

        /** 編集モード */
        MODIFY,

        /** 複製モード */
        COPY
    }

    /** 証券種類マスター画面 */
    protected MVS0020CategoryMasterPanel mainView = null;

    /** 証券種類マスター詳細画面 */
    protected MVS0020CategoryMasterDialog editView = null;

    /** 画面モード */
    protected Mode mode = null;

    /**
     * Builds the panel and wires its listeners before initMainView disables the row-dependent
     * buttons, so the panel first appears with Modify, Copy and Delete off; any exception goes to
     * errorHandler instead of propagating.
     */
    @Override
    public void start() {
        try {
            createMainView();
            initMainView();
            mainView.setVisible(true);
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        // Returns null until start has run createMainView.
        return mainView;
    }

    /**
     * 証券種類マスター画面の初期化
     */
    protected void createMainView() {
        // Listeners are registered only after construction because they refer to the buttons of
        // this particular panel instance.
        mainView = new MVS0020CategoryMasterPanel();
        addMainViewEvent();
    }

    /**
     * 証券種類マスター画面のイベント登録
     */
    protected void addMainViewEvent() {
        // 新規ボタン
        mainView.btnNew.addActionListener(new ActionListener() {

            // Every main-panel handler puts a wait cursor around its click method; each click
            // method catches Exception itself, so a failed server request does not skip the cursor
            // reset.
            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnNew_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 表示ボタン
        mainView.btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSearch_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 編集ボタン
        mainView.btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnModify_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 複写ボタン
        mainView.btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCopy_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 削除ボタン
        mainView.btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnDelete_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Excel出力ボタン
        mainView.btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnExcel_Click();
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

    }

    /**
     * 初期化
     */
    protected void initMainView() {

        // ボタンの無効化
        setMainButtonEnabled(false);
    }

    /**
     * 「新規」ボタンﾟ押下処理
     */
    protected void btnNew_Click() {

        // A fresh dialog is built on each click, so no values remain from an earlier edit; null is
        // passed because NEW mode reads no entity in initEditView.
        try {

            // 編集画面の作成
            createEditView();

            // 編集画面の初期化
            initEditView(Mode.NEW, null);

            // 編集画面の表示位置設定
            editView.setLocationRelativeTo(null);

            // 編集画面の表示
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「表示」ボタン押下処理
     */
    protected void btnSearch_Click() {

        // The table is cleared and the row-dependent buttons disabled before validation, so a
        // failed check or an empty result leaves an empty table with Modify, Copy and Delete off.
        try {

            // テーブルを初期化
            mainView.tbl.removeRow();

            // ボタンの無効化
            setMainButtonEnabled(false);

            // 入力ﾁｪｯｸ
            if (!isInputCorrectWhenSearch()) {
                // isInputCorrectWhenSearch has already shown its message and moved focus.
                return;
            }

            // 検索条件の取得
            SecuritiesCategorySearchCondition condition = getSearchCondition();

            // 画面表示データの取得
            List<SecuritiesCategory> list = getList(condition);

            // A null or empty result shows message I00022 and keeps the buttons disabled.
            if (list == null || list.isEmpty()) {
                // メッセージ出力
                showMessage(mainView.getParentFrame(), "I00022");
                return;
            }

            // 一覧のデータを表に自動投入
            for (SecuritiesCategory categ : list) {
                // Each row carries the entity itself in its last column, which getSelectedEntity
                // reads back later.
                mainView.tbl.addRow(getRowData(categ));
            }

            // ボタンの有効化
            setMainButtonEnabled(true);

            // 1行目を選択状態にする
            mainView.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「編集」ボタンﾟ押下処理
     */
    protected void btnModify_Click() {

        // getSelectedEntity re-reads the record from the server, so the dialog shows the values
        // currently stored; a row deleted elsewhere raises a TException here before any dialog is
        // built.
        try {

            // 選択データの取得
            SecuritiesCategory categ = getSelectedEntity();

            // 編集画面の作成
            createEditView();

            // 編集画面の初期化
            initEditView(Mode.MODIFY, categ);

            // 編集画面の表示位置設定
            editView.setLocationRelativeTo(null);

            // 編集画面の表示
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「複写」ボタン押下処理
     */
    protected void btnCopy_Click() {

        // Works like edit but in COPY mode: the code field stays editable and settling sends an
        // entry request, so isInputCorrect rejects the copy while its code still matches an
        // existing record.
        try {

            // 選択データの取得
            SecuritiesCategory categ = getSelectedEntity();

            // 編集画面の作成
            createEditView();

            // 編集画面の初期化
            initEditView(Mode.COPY, categ);

            // 編集画面の表示位置設定
            editView.setLocationRelativeTo(null);

            // 編集画面の表示
            editView.setVisible(true);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 「削除」ボタンﾟ押下処理
     */
    protected void btnDelete_Click() {

        // Confirmation Q00007 comes first; cancelling returns with nothing changed, and otherwise
        // the re-read copy of the record, not the table's entity, is what gets deleted.
        try {

            // 確認メッセージを表示
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00007")) {
                return;
            }

            // 選択データの取得
            SecuritiesCategory categ = getSelectedEntity();

            // データの削除
            doDelete(categ);

            // 自動投入表から対象行の削除
            mainView.tbl.removeSelectedRow();

            // テーブルが空になればボタン無効化
            if (mainView.tbl.getRowCount() == 0) {
                // After the last row is removed, no selection can exist, so the row-dependent
                // buttons are switched off.
                setMainButtonEnabled(false);
            }

            // メッセージ出力
            showMessage(mainView.getParentFrame(), "I00013");

        } catch (Exception e) {
            // エラー出力
            errorHandler(e);
        }
    }

    /**
     * 「Excel作成」ボタン押下処理
     */
    protected void btnExcel_Click() {

        // The condition comes from the range fields rather than from the table rows, so the output
        // follows the current range even if the table was not refreshed.
        try {

            // 確認メッセージを表示
            if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
                return;
            }

            // 検索条件の取得
            SecuritiesCategorySearchCondition condition = getSearchCondition();

            // 印刷書類の取得
            byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

            // A null or zero-length byte array is treated as no matching data and shows I00022.
            if (data == null || data.length == 0) {
                // メッセージ出力
                showMessage(mainView, "I00022");
                return;
            }

            // The bytes returned by the server's getExcel call are handed to TPrinter.preview
            // under a fixed file name.
            TPrinter printer = new TPrinter();

            // 印刷
            printer.preview(data, "証券種類マスタ.xls");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 証券種類マスター詳細画面の初期化
     * 
     */
    protected void createEditView() {

        // Each open builds a new dialog owned by the main frame and replaces the earlier editView
        // reference, then gives it its own listeners.
        editView = new MVS0020CategoryMasterDialog(getCompany(), mainView.getParentFrame(), true);
        addEditViewEvent();
    }

    /**
     * 証券種類マスター詳細画面のイベント登録
     * 
     */
    protected void addEditViewEvent() {
        // 実行ボタン
        editView.btnSettle.addActionListener(new ActionListener() {

            // Dialog buttons follow the same wait-cursor pattern as the main panel, set on the
            // dialog instead.
            public void actionPerformed(ActionEvent e) {

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnSettle_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 閉じるボタン
        editView.btnClose.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnClose_Click();
                editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // 時価評価ﾀｲﾌﾟ(主簿)
        editView.valuatedType_1.addActionListener(new ActionListener() {

            // The four checkbox listeners keep a chain of dependencies: market valuation gates the
            // tax-effect box, and the tax-effect box gates the tax-rate field.
            public void actionPerformed(ActionEvent e) {
                valuatedTypeAction_1();
            }
        });

        // 時価評価ﾀｲﾌﾟ(副簿)
        editView.valuatedType_2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                valuatedTypeAction_2();
            }
        });

        // 実効税率ﾀｲﾌﾟ(主簿)
        editView.taxEffect_1.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                taxEffectAction_1();
            }
        });

        // 実効税率ﾀｲﾌﾟ(副簿)
        editView.taxEffect_2.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                taxEffectAction_2();
            }
        });

    }

    /**
     * 時価評価ﾀｲﾌﾟ(主簿)
     */
    private void valuatedTypeAction_1() {

        // Unchecking valuation also disables and clears the tax-effect box, and taxEffectAction_1
        // then runs so the rate follows the now-cleared box; e.g. valuation off gives tax effect
        // off and a read-only rate of 0.
        if (editView.valuatedType_1.isSelected()) {
            editView.taxEffect_1.setEnabled(true);
        } else {
            editView.taxEffect_1.setEnabled(false);
            editView.taxEffect_1.setSelected(false);
        }

        // 実効税率
        taxEffectAction_1();
    }

    /**
     * 実効税率ﾀｲﾌﾟ(主簿)
     */
    private void taxEffectAction_1() {

        // With tax effect off the rate is reset to zero, so getInputtedEntity saves rate 0 for a
        // book where tax effect does not apply.
        if (editView.taxEffect_1.isSelected()) {
            editView.taxRate_1.setEditable(true);
        } else {
            editView.taxRate_1.setEditable(false);
            editView.taxRate_1.setNumber(BigDecimal.ZERO);
        }
    }

    /**
     * 時価評価ﾀｲﾌﾟ(副簿)
     */
    private void valuatedTypeAction_2() {

        // Same chain as valuatedTypeAction_1, applied to the book 2 controls.
        if (editView.valuatedType_2.isSelected()) {
            editView.taxEffect_2.setEnabled(true);
        } else {
            editView.taxEffect_2.setEnabled(false);
            editView.taxEffect_2.setSelected(false);
        }

        // 実効税率
        taxEffectAction_2();
    }

    /**
     * 実効税率ﾀｲﾌﾟ(副簿)
     */
    private void taxEffectAction_2() {

        // Same rule as taxEffectAction_1 for the book 2 rate: read-only and zero when unchecked.
        if (editView.taxEffect_2.isSelected()) {
            editView.taxRate_2.setEditable(true);
        } else {
            editView.taxRate_2.setEditable(false);
            editView.taxRate_2.setNumber(BigDecimal.ZERO);
        }
    }

    /**
     * 証券種類マスター詳細画面の初期化
     * 
     * @param editMode 編集モード
     * @param categ 証券種類マスター情報
     */
    protected void initEditView(Mode editMode, SecuritiesCategory categ) {

        // The mode is stored in the field because btnSettle_Click and isInputCorrect run later,
        // from the dialog's button, and branch on it.
        mode = editMode;

        // NEW mode sets the dates to the full range of the date control's calendar and starts both
        // tax-effect boxes unchecked and disabled; the valuation boxes are left as the new dialog
        // built them.
        if (Mode.NEW == editMode) {
            // 新規モード

            editView.setTitle("新規画面");

            // 開始日、終了日
            editView.dateFrom.setValue(editView.dateFrom.getCalendar().getMinimumDate());
            editView.dateTo.setValue(editView.dateTo.getCalendar().getMaximumDate());

            // ﾁｪｯｸボックス
            editView.taxEffect_1.setSelected(false);
            editView.taxEffect_1.setEnabled(false);

            editView.taxEffect_2.setSelected(false);
            editView.taxEffect_2.setEnabled(false);

        } else if (Mode.MODIFY == editMode || Mode.COPY == editMode) {
            // 編集・複写モード

            if (Mode.MODIFY == editMode) {
                // In MODIFY the code is made read-only because the modify request is built from
                // the code field and must target the record that was loaded.
                editView.setTitle("編集画面");
                editView.setEditMode();

                // コード
                editView.code.setEditable(false);

            } else {
                // COPY leaves the code editable so a new key can be entered for the copied values.
                editView.setTitle("複写画面");
            }

            // コード
            editView.code.setValue(categ.getCode());

            // 名称
            editView.name.setValue(categ.getName());

            // 略称
            editView.names.setValue(categ.getNames());

            // 検索名
            editView.namek.setValue(categ.getNamek());

            // 証券種別
            editView.classification.setSelectedItemValue(categ.getClassification());

            // 時価評価タイプ(主簿)
            SecuritiesCategoryConfigByBook book1 = categ.getBookConfig().get(1);
            // Book configs are read under keys 1 and 2, the same keys getInputtedEntity writes;
            // the enabled and editable flags are set here directly from the stored values,
            // following the same rules as the checkbox actions.
            editView.valuatedType_1.setSelected(MarketValueAccountingDivision.apply.equals(book1.getValuatedType()));
            editView.taxEffect_1.setEnabled(MarketValueAccountingDivision.apply.equals(book1.getValuatedType()));

            // 実効税率(主簿)
            editView.taxEffect_1.setSelected(TaxEffect.Apply.equals(book1.getTaxEffect()));
            editView.taxRate_1.setEditable(TaxEffect.Apply.equals(book1.getTaxEffect()));
            // The stored rate is loaded even when tax effect is not applied; the editable flag
            // above only decides whether it can be changed.
            editView.taxRate_1.setNumber(book1.getTaxRate());

            // 時価評価タイプ(副簿)
            SecuritiesCategoryConfigByBook book2 = categ.getBookConfig().get(2);
            editView.valuatedType_2.setSelected(MarketValueAccountingDivision.apply.equals(book2.getValuatedType()));
            editView.taxEffect_2.setEnabled(MarketValueAccountingDivision.apply.equals(book2.getValuatedType()));

            // 実効税率(副簿)
            editView.taxEffect_2.setSelected(TaxEffect.Apply.equals(book2.getTaxEffect()));
            editView.taxRate_2.setEditable(TaxEffect.Apply.equals(book2.getTaxEffect()));
            editView.taxRate_2.setNumber(book2.getTaxRate());

            // 償却原価法タイプ
            editView.amortizedCostMethod.setSelectedItemValue(categ.getAmortizedCostMethod());

            // 開始日、終了日
            editView.dateFrom.setValue(categ.getDateFrom());
            // Stored dates replace any default, so a copy keeps the source record's validity
            // period.
            editView.dateTo.setValue(categ.getDateTo());

        }
    }

    /**
     * 「実行」ボタンﾟ押下処理
     */
    protected void btnSettle_Click() {
        // On a failed check the dialog stays open and the failing field has focus.
        try {

            // 入力ﾁｪｯｸ
            if (!isInputCorrect()) {
                return;
            }

            // エンティティ取得
            SecuritiesCategory categ = getInputtedEntity();

            // NEW and COPY both register the record and append a row that holds the entity built
            // from the dialog, not a re-read one; the buttons are enabled because the table now
            // has at least one row.
            if (Mode.NEW == mode || Mode.COPY == mode) {

                // 登録
                request(getModelClass(), "entry", new Object[] { categ });

                // 自動投入表に新しい行にﾃﾞｰﾀを追加
                mainView.tbl.addRow(getRowData(categ));

                // ボタンの有効化
                setMainButtonEnabled(true);

            } else if (Mode.MODIFY == mode) {
                // 更新
                request(getModelClass(), "modify", new Object[] { categ });

                // 自動投入表のデータを変更
                mainView.tbl.modifySelectedRow(getRowData(categ));
            }

            // 編集画面を閉じる
            btnClose_Click();

        } catch (Exception e) {
            // btnClose_Click runs only after a successful request, so on failure the dialog stays
            // open with the user's input intact.
            errorHandler(e);
        }
    }

    /**
     * 入力された情報から証券種類マスター情報を取得
     * 
     * @return 証券種類マスター情報
     */
    private SecuritiesCategory getInputtedEntity() {

        // A new entity is built entirely from the dialog fields and the company code; nothing from
        // the entity loaded in initEditView is reused.
        SecuritiesCategory categ = new SecuritiesCategory();

        categ.setCompanyCode(getCompanyCode());
        categ.setCode(editView.code.getValue());

        // 名称
        categ.setName(editView.name.getValue());
        // 略称
        categ.setNames(editView.names.getValue());
        // 検索名
        categ.setNamek(editView.namek.getValue());
        // 証券種別
        categ.setClassification(getClassification());

        // 帳簿ﾀｲﾌﾟ(主簿)
        SecuritiesCategoryConfigByBook book_1 = new SecuritiesCategoryConfigByBook(categ, 1);

        // 時価評価タイプ(主簿)
        book_1.setValuatedType(getValuatedType(1));
        // 実効税率ﾀｲﾌﾟ(主簿)
        book_1.setTaxEffect(getTaxEffect(1));
        // 実効税率
        book_1.setTaxRate(editView.taxRate_1.getBigDecimalValue());

        // Each book config is created with its parent and book number and stored under that same
        // number, 1 for the main book and 2 for the sub book.
        categ.getBookConfig().put(1, book_1);

        // 帳簿ﾀｲﾌﾟ(副簿)
        SecuritiesCategoryConfigByBook book_2 = new SecuritiesCategoryConfigByBook(categ, 2);

        // 時価評価タイプ(副簿)
        book_2.setValuatedType(getValuatedType(2));
        // 実効税率ﾀｲﾌﾟ(副簿)
        book_2.setTaxEffect(getTaxEffect(2));
        // 実効税率
        book_2.setTaxRate(editView.taxRate_2.getBigDecimalValue());

        categ.getBookConfig().put(2, book_2);

        // 償却原価法
        categ.setAmortizedCostMethod(getAmortizedCostMethod());

        // 開始日
        categ.setDateFrom(editView.dateFrom.getValue());
        // 終了日
        categ.setDateTo(editView.dateTo.getValue());

        // The finished entity is sent to the server and also becomes the entity shown in the table
        // row.
        return categ;
    }

    /**
     * The combo's item value is cast, so the combo's item values must be AmortizedCostMethod
     * instances.
     */
    private AmortizedCostMethod getAmortizedCostMethod() {

        AmortizedCostMethod method = (AmortizedCostMethod) editView.amortizedCostMethod.getSelectedItemValue();

        return method;
    }

    /**
     * Any book number other than 1 reads the book 2 box, so 2 and 3 both map to taxEffect_2;
     * checked gives Apply and unchecked gives None.
     */
    private TaxEffect getTaxEffect(int bookNo) {

        boolean selected = bookNo == 1 ? editView.taxEffect_1.isSelected() : editView.taxEffect_2.isSelected();

        TaxEffect taxEffect = selected ? TaxEffect.Apply : TaxEffect.None;

        return taxEffect;
    }

    /**
     * Same mapping for valuation: book 1 reads valuatedType_1 and any other number reads
     * valuatedType_2; checked gives apply and unchecked gives None.
     */
    private MarketValueAccountingDivision getValuatedType(int bookNo) {

        boolean selected = bookNo == 1 ? editView.valuatedType_1.isSelected() : editView.valuatedType_2.isSelected();

        MarketValueAccountingDivision division = selected ? MarketValueAccountingDivision.apply
            : MarketValueAccountingDivision.None;

        return division;
    }

    /**
     * The combo's item value is cast, so its item values must be Classification instances.
     */
    private Classification getClassification() {

        Classification classification = (Classification) editView.classification.getSelectedItemValue();

        return classification;
    }

    /**
     * 「閉じる」ボタンﾟ押下処理
     */
    protected void btnClose_Click() {

        // 編集画面を閉じる
        editView.setVisible(false);

    }

    /**
     * 検索条件を取得
     * 
     * @return 検索条件
     */
    protected SecuritiesCategorySearchCondition getSearchCondition() {

        // The range condition holds the company code plus the from and to codes; both search and
        // Excel output use it.
        SecuritiesCategorySearchCondition condition = new SecuritiesCategorySearchCondition();
        condition.setCompanyCode(getCompanyCode());
        condition.setCodeFrom(mainView.ctrlCategoryReferenceRange.getCodeFrom());
        condition.setCodeTo(mainView.ctrlCategoryReferenceRange.getCodeTo());

        return condition;
    }

    /**
     * サーバーマネージャーのClassを取得
     * 
     * @return サーバーマネージャーのClass
     */
    protected Class getModelClass() {
        // Every server request in this class names this manager and a method: get, entry, modify,
        // delete and getExcel.
        return SecuritiesCategoryManager.class;
    }

    /**
     * 証券種類マスタ自動投入用データ作成
     * 
     * @param categ 証券種類マスタ情報
     * @return 証券種類マスタ自動投入用データ
     */
    protected List<Object> getRowData(SecuritiesCategory categ) {

        // The column order must match the table: code, name, classification name, start and end
        // dates as YMD strings, and last the entity that the SC.entity column reads back.
        List<Object> list = new ArrayList<Object>();

        // コード
        list.add(categ.getCode());

        // 名称
        list.add(categ.getName());

        // 証券種別
        list.add(categ.getClassification().name);

        // 開始日
        list.add(DateUtil.toYMDString(categ.getDateFrom()));

        // 終了日
        list.add(DateUtil.toYMDString(categ.getDateTo()));

        // SecuritiesCategoryﾓﾃﾞﾙ
        list.add(categ);

        // The list goes to addRow or modifySelectedRow as a whole row.
        return list;
    }

    /**
     * 編集ボタンの有効/無効化
     * 
     * @param bln 有効:true、無効:false
     */
    protected void setMainButtonEnabled(boolean bln) {

        // 編集
        mainView.btnModify.setEnabled(bln);

        // 複写
        mainView.btnCopy.setEnabled(bln);

        // 削除
        mainView.btnDelete.setEnabled(bln);
    }

    /**
     * 対象データの取得
     * 
     * @param condition 検索条件
     * @return 対象データ
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected List<SecuritiesCategory> getList(SecuritiesCategorySearchCondition condition) throws Exception {
        // The result is cast without a check and may be null; callers test for both null and
        // empty.
        List<SecuritiesCategory> list = (List<SecuritiesCategory>) request(getModelClass(), "get",
            new Object[] { condition });
        return list;
    }

    /**
     * テーブルで選択されたﾃﾞｰﾀの取得
     * 
     * @return 選択データ
     * @throws Exception
     */
    protected SecuritiesCategory getSelectedEntity() throws Exception {

        // 選択データを取得
        SecuritiesCategory categ = (SecuritiesCategory) mainView.tbl
            .getSelectedRowValueAt(MVS0020CategoryMasterPanel.SC.entity);

        // 検索ﾁｪｯｸ
        SecuritiesCategorySearchCondition condition = new SecuritiesCategorySearchCondition();
        // The query uses the selected row's company and code; e.g. a row with code A01 queries
        // code A01, and an empty result throws the TException below.
        condition.setCompanyCode(categ.getCompanyCode());
        condition.setCode(categ.getCode());

        List<SecuritiesCategory> list = getList(condition);

        if (list == null || list.isEmpty()) {
            // ﾃﾞｰﾀが存在しない場合
            throw new TException("選択されたデータは他ユーザーにより削除されました。");
        }

        // Only the first match is returned; any further matches are ignored.
        return list.get(0);
    }

    /**
     * データの削除
     * 
     * @param entity 削除対象
     * @throws Exception
     */
    protected void doDelete(SecuritiesCategory entity) throws Exception {
        // The entity goes to the manager's delete method unchanged.
        request(getModelClass(), "delete", new Object[] { entity });
    }

    /**
     * 検索時入力ﾁｪｯｸ
     * 
     * @return チェック結果
     */
    protected boolean isInputCorrectWhenSearch() {

        // 番号の大小関係ﾁｪｯｸ
        if (!Util.isSmallerThen(mainView.ctrlCategoryReferenceRange.getCodeFrom(), mainView.ctrlCategoryReferenceRange
            .getCodeTo())) {
            // If Util.isSmallerThen rejects the pair of range codes, I00068 is shown and focus
            // returns to the from field.
            showMessage(editView, "I00068");
            mainView.ctrlCategoryReferenceRange.getFieldFrom().requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 実行時入力ﾁｪｯｸ
     * 
     * @return ﾁｪｯｸ結果
     * @throws Exception
     */
    protected boolean isInputCorrect() throws Exception {

        // コード
        if (Util.isNullOrEmpty(editView.code.getValue())) {
            // The code is checked first because the duplicate check that follows queries by it.
            showMessage("証券種類コードを入力して下さい。");
            editView.code.requestTextFocus();
            return false;
        }

        // コードをキーに検索
        if (Mode.NEW == mode || Mode.COPY == mode) {
            // 検索ﾁｪｯｸ
            SecuritiesCategorySearchCondition condition = new SecuritiesCategorySearchCondition();
            // The duplicate check runs only for NEW and COPY; MODIFY skips it because its code is
            // read-only and matches the record being updated.
            condition.setCompanyCode(getCompanyCode());
            condition.setCode(editView.code.getValue());

            List<SecuritiesCategory> list = getList(condition);

            // Any existing match for this company and code rejects the entry.
            if (list != null && !list.isEmpty()) {
                // データが存在する場合
                showMessage(editView, "指定のデータは既に存在します。");
                editView.code.requestTextFocus();
                return false;
            }
        }

        // 名称
        if (Util.isNullOrEmpty(editView.name.getValue())) {
            // Name, short name and search name are all required; the first empty one stops
            // validation and takes focus.
            showMessage("証券種類名称を入力して下さい。");
            editView.name.requestTextFocus();
            return false;
        }

        // 略称
        if (Util.isNullOrEmpty(editView.names.getValue())) {
            showMessage("証券種類略称を入力して下さい。");
            editView.names.requestTextFocus();
            return false;
        }

        // 検索名
        if (Util.isNullOrEmpty(editView.namek.getValue())) {
            showMessage("証券種類検索名称を入力して下さい。");
            editView.namek.requestTextFocus();
            return false;
        }

        // 実効税率(主簿)
        if (editView.taxRate_1.getBigDecimal().compareTo(new BigDecimal("100")) > 0) {

            // Only rates above 100 fail, because compareTo must be greater than zero; e.g. 100
            // passes and 100.5 is rejected.
            showMessage("実効税率は100%以下を入力して下さい");
            editView.taxRate_1.requestFocus();
            return false;

        }

        // 実効税率(副簿)
        if (editView.taxRate_2.getBigDecimal().compareTo(new BigDecimal("100")) > 0) {

            // Same limit for book 2, checked after book 1, so focus goes to the first field over
            // the limit.
            showMessage("実効税率は100%以下を入力して下さい");
            editView.taxRate_2.requestFocus();
            return false;

        }

        // 開始年月日
        if (Util.isNullOrEmpty(editView.dateFrom.getValue())) {
            // Both dates are required before they are compared below.
            showMessage(editView, "開始年月日を入力してください。");
            editView.dateFrom.requestTextFocus();
            return false;
        }
        // 終了年月日
        if (Util.isNullOrEmpty(editView.dateTo.getValue())) {
            showMessage(editView, "終了年月日を入力してください。");
            editView.dateTo.requestTextFocus();
            return false;
        }

        // 開始日付＜＝終了日付
        if (!Util.isSmallerThenByYMD(editView.dateFrom.getValue(), editView.dateTo.getValue())) {
            // The order is checked with Util.isSmallerThenByYMD, and on failure focus goes to the
            // end date.
            showMessage(editView, "開始日付<=終了日付にしてください。");
            editView.dateTo.requestTextFocus();
            return false;
        }

        // All checks passed; btnSettle_Click then builds the entity from the same fields.
        return true;
    }

}
