/*
 * Lays out the FB data creation screen. The header holds search and execute buttons, a fixed-size
 * top strip holds a folder setting field and a label, and an employee statement table sits below.
 * initComponents creates the controls, allocateComponents places them and setTabIndex orders
 * focus. The controller passed to the constructor supplies only the company for TMainPanel.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.bizui.TFolderSettingField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeeStatementWillTransferTable;

/**
 * ＦＢデータ作成画面
 */
public class AP0110FBDataMakePanel extends TMainPanel {

    /** 明細ヘッダ */
    public TEmployeeStatementWillTransferTable ctrlEmployee;

    /** 検索ボタン */
    public TImageButton btnSearch;

    /** プレビューボタン */
    public TButton btnExecution;

    /** フォルダ選択ボタン */
    public TFolderSettingField folderSettingButton;

    /** フォルダ選択のラベル */
    public TLabelField folderSettingLabel;

    /**
     * コンストラクタ
     * @param ctrl コントローラ
     */
    public AP0110FBDataMakePanel(AP0110FBDataMakePanelCtrl ctrl) {
        super(ctrl.getCompany());
    }

    public void initComponents() {
        ctrlEmployee = new TEmployeeStatementWillTransferTable();
        btnSearch = new TImageButton(IconType.SEARCH);
        // Declared as TButton but created as a TImageButton with the preview icon.
        btnExecution = new TImageButton(IconType.PREVIEW);
        folderSettingButton = new TFolderSettingField();
        folderSettingLabel = new TLabelField();

    }

    @Override
    public void allocateComponents() {
        int x = 30;
        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);

        pnlHeader.add(this.btnSearch);

        x += btnSearch.getWidth() + 5;
        btnExecution.setSize(25, 110);
        btnExecution.setLangMessageID("C00218");
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.setLocation(x, 10);
        pnlHeader.add(btnExecution);

        // The top strip uses a null layout and equal minimum, maximum and preferred sizes of 550
        // by 60. The body layout therefore holds it at that size, while its children are placed by
        // pixel.
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);
        pnlBodyTop.setMaximumSize(new Dimension(550, 60));
        pnlBodyTop.setMinimumSize(new Dimension(550, 60));
        pnlBodyTop.setPreferredSize(new Dimension(550, 60));
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        folderSettingButton.setLangMessageID("C11400");
        folderSettingButton.setLocation(10, 5);
        folderSettingButton.setSize(550, 60);
        pnlBodyTop.add(folderSettingButton);

        // フォルダ選択のラベル
        folderSettingLabel.setLangMessageID(getWord("C11400") + " ");
        // The label's message ID is the result of getWord("C11400") plus a space rather than a
        // bare ID. It sits at x -40 in the same strip as the folder setting field.
        folderSettingLabel.setLocation(-40, 4);
        folderSettingLabel.setFieldSize(400);
        folderSettingLabel.setSize(550, 60);
        pnlBodyTop.add(folderSettingLabel);

        // Equal minimum, maximum and preferred sizes pin the table at 400 by 600. The constraints
        // below put it in row 1, anchored top-left, filling vertically.
        ctrlEmployee.setMaximumSize(new Dimension(400, 600));
        ctrlEmployee.setMinimumSize(new Dimension(400, 600));
        ctrlEmployee.setPreferredSize(new Dimension(400, 600));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ctrlEmployee, gc);

    }

    @Override
    public void setTabIndex() {
        // Focus numbering starts at 1: table, search, execute, then the folder setting field; the
        // label gets no number.
        int tabIndex = 1;
        ctrlEmployee.setTabControlNo(tabIndex++);
        btnSearch.setTabControlNo(tabIndex++);
        btnExecution.setTabControlNo(tabIndex++);
        folderSettingButton.setTabControlNo(tabIndex++);
    }

}
