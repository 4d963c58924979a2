/*
 * Controls the FB output screen for overseas remittance payments. start creates the panel and
 * wires the search and execution buttons. initMainView then loads the allowed FB types from client
 * configuration into the combo, disabling the whole screen if none can be loaded, and runs the
 * first table search. Execution checks the output folder and the selection, then asks for
 * confirmation, listing any slips that already have an FB date. The model class then makes FB
 * files from the chosen type and the selected rows, and each file is written as a .txt file in the
 * folder. The execution button is enabled only while the table has rows.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.define.FBType;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.ap.model.payment.fb.FBManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileBinary;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 決済 - 振込入金 - 海外送金FB精算画面
 */
public class AP0470PaymentFBPanelCtrl extends TController implements TExclusive {

    /** 画面本体 */
    protected AP0470PaymentFBPanel mainView;

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#start()
     */
    @Override
    public void start() {
        try {
            // 画面本体の生成を行う
            mainView = createMainView();

            // イベント発動
            addEvent();

            // 画面の初期化
            initMainView();

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 画面本体の生成
     * 
     * @return MainView
     */
    protected AP0470PaymentFBPanel createMainView() {
        return new AP0470PaymentFBPanel();
    }

    /**
     * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
     */
    @Override
    public TPanelBusiness getPanel() {
        return mainView;
    }

    /**
     * イベントの設定
     */
    protected void addEvent() {

        // 検索ボタン押下
        mainView.btnSearch.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doSearch();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

        // 実行ボタン押下
        mainView.btnExecution.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                doOutput();
                mainView.setCursor(Cursor.getDefaultCursor());
            }
        });

    }

    /**
     * 画面の初期化処理
     */
    protected void initMainView() {
        // 処理タイプが読み込めない場合
        if (!initFBType()) {
            // 実行ボタンとパス、一覧は利用できない
            mainView.btnExecution.setEnabled(false);
            // Every control is disabled, so nothing can be searched or output without a type.
            // Message I00425 names the global configuration key.
            mainView.btnSearch.setEnabled(false);
            mainView.ctrlPath.ctrlPath.setEnabled(false);
            mainView.ssPayment.setEnabled(false);
            mainView.cboKind.setEnabled(false);
            // 処理タイプの設定が不正
            showMessage("I00425", "trans.AP0470.fb.types");
            return;
        }

        mainView.ctrlPath.setKey(getProgramCode());
        // 非表示の支払データを設定します
        mainView.ssPayment.setPaymentDataNotVisible();

        // The first search runs here, so the execution button's state below reflects its row
        // count.
        initSpreadPayment();

        // テーブルの行数（伝票がない場合）
        mainView.btnExecution.setEnabled(mainView.ssPayment.getRowCount() != 0);
    }

    /**
     * 一覧表示に必要な条件の初期値をセットし、検索します
     */
    protected void initSpreadPayment() {
        // The table's own condition object is changed in place, setting the remittance-abroad kind
        // and turning the end-transferred flag off. refresh is then called without arguments.
        PaymentSearchCondition conditon = mainView.ssPayment.getSearchCondition();

        // 支払い種別：海外送金
        conditon.setPaymentKind(PaymentKind.EX_PAY_REMITTANCE_ABROAD);
        conditon.setEndTransferedSlip(false);

        // 内容表示を行います。
        mainView.ssPayment.refresh();
    }

    /**
     * 処理タイプを読み込む<br>
     * 読み込めない場合、画面を使用できなくします
     * 
     * @return true:読み込めた場合
     */
    protected boolean initFBType() {
        String[] types = null;
        String key = null;

        try {
            // 会社コードから取得
            key = "trans." + getCompanyCode() + ".AP0470.fb.types";
            types = ClientConfig.getProperties(key);// 自社

            if (types.length == 0) {
                return false;
            }

        } catch (Exception e) {
            // 全体から取得
            try {
                key = "trans.AP0470.fb.types";
                types = ClientConfig.getProperties(key);

                if (types.length == 0) {
                    return false;
                }
            } catch (Exception ex) {
                // If the global lookup also throws, the single type "1" is used so the screen can
                // still run.
                types = new String[] { "1" };
            }
        }

        // Each configured string is converted with FBType.getType and added with its name as
        // display text, in configuration order.
        for (String type : types) {
            FBType fbType = FBType.getType(type);
            mainView.cboKind.addTextValueItem(fbType, fbType.getName());
        }

        return true;
    }

    /**
     * 検索<br>
     * 一覧に表示
     */
    protected void doSearch() {
        // 内容を取得し、テーブル(一覧)に表示します。
        mainView.ssPayment.refresh();

        // 取得件数が0の場合
        if (mainView.ssPayment.getRowCount() == 0) {
            // I00051、「対象データがありません。」
            super.showMessage(mainView, "I00051");
        }

        // 作成ボタンをリフレッシュします。
        // テーブルの行数（伝票がない場合）
        mainView.btnExecution.setEnabled(mainView.ssPayment.getRowCount() != 0);
    }

    /**
     * 実行
     */
    protected void doOutput() {
        try {
            // The checks run in this order: a non-empty path (I00383), an existing path (I00325),
            // checkInput, then confirmation. Any failure returns before the model is called.
            String dirPath = mainView.ctrlPath.getPath();

            // ディレクトリチェック
            if (Util.isNullOrEmpty(dirPath)) {
                // 出力パスを指定してください。"
                showMessage("I00383");
                return;
            }

            if (!ResourceUtil.isFilePathExists(dirPath)) {
                // 指定されたパスが存在しません。"
                showMessage("I00325");
                return;
            }

            // 厳密なエラーチェック
            if (!checkInput()) {
                return;
            }

            // 再出力の場合
            List<String> msgList = confirmReoutput();
            // If any selected slip already has an FB date, the user sees those accept numbers in a
            // list dialog and must answer OK. Otherwise a plain Q00011 confirmation is asked.
            if (!msgList.isEmpty()) {
                // Q00066 既に作成済みのFBデータが存在します。上書きしますか？
                if (ConfermMessageListDialog.OK_OPTION != showConfermList("Q00066", msgList)) {
                    return;
                }
            } else if (!showConfirmMessage("Q00011")) {
                return;
            }

            // The combo's selected FBType and the selected PaymentControl rows are sent to the
            // getModelClass() class's makeFB through request. That call returns the list of
            // FileBinary entries to write.
            FBType type = (FBType) mainView.cboKind.getSelectedItemValue();
            List<PaymentControl> list = mainView.ssPayment.getSelectedEntity();

            // FBファイルを作成します。
            List<FileBinary> fileList = (List<FileBinary>) request(getModelClass(), "makeFB", type, list);

            for (FileBinary file : fileList) {
                // パスとファイル名を連結します。
                String fileName = dirPath + File.separator + file.getFileName() + ".txt";

                // 指定のパスとファイルで書き込みを行います。
                byte[] bytes = file.getBinary();

                // Each file is written to the chosen folder as its file name plus .txt: folder
                // out, name fb1 and separator / give out/fb1.txt. An exception here skips the
                // success message and goes to errorHandler.
                ResourceUtil.writeBinary(fileName, bytes);
            }

            // テーブルの行数（伝票がない場合）
            mainView.btnExecution.setEnabled(mainView.ssPayment.getRowCount() != 0);

            // 処理成功
            showMessage(mainView.getParentFrame(), "I00023");

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * 厳密チェック
     * 
     * @return false:未選択、対象がない等の理由で処理を中断するべき true:処理を継続可
     */
    protected boolean checkInput() {

        // データが選択されていない場合
        if (!mainView.ssPayment.isSelected()) {
            // {0}が選択されていません。
            showMessage("I00043");
            // Only the selection is checked here. The method is protected, so a subclass can
            // override it to add checks.
            return false;
        }

        // 使用者側で異常の追加チェックが必要な場合に処理を実装してください。
        return true;
    }

    /**
     * 再出力の場合、ユーザーに確認メッセージを表示
     * 
     * @return 再出力対象の伝票番号リスト
     */
    protected List<String> confirmReoutput() {

        // Collects the accept numbers of selected rows whose getGsFbDate is set. An empty list
        // means none of them has an FB date, and doOutput then asks the plain confirmation.
        List<String> msgList = new LinkedList<String>();

        // 対象データ（選択されたデータのみ）を取得
        List<PaymentControl> list = mainView.ssPayment.getSelectedEntity();

        for (PaymentControl ctl : list) {
            // FBデータ作成日付がnullではない場合
            if (ctl.getGsFbDate() != null) {
                msgList.add(ctl.getAcceptNo());
            }
        }

        return msgList;
    }

    /**
     * 対象のモデルクラスを返す
     * 
     * @return model クラス
     */
    protected Class getModelClass() {
        // This is the model class that receives the makeFB request. It is protected, so a subclass
        // can send output to another manager.
        return FBManager.class;
    }

    @Override
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Supplies the control method that TExclusive requires, built from the company, user and
        // program codes.
        return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
    }
}
