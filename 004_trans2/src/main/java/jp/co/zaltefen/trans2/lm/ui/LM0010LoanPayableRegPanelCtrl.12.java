package jp.co.zaltefen.trans2.lm.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 借入金登録パネルコントローラ
 */
public class LM0010LoanPayableRegPanelCtrl extends LMController implements TExclusive, TExclusiveControlMethod {

    /** パネル */
    protected LM0010LoanPayableRegPanel panel;

    /**
     * 変更時に操作可能できるようパネルの状態を強制的に変更
     *
     * @param isInsert true:新規時の状態
     */
    protected void setWriteMode(boolean isInsert) {

        // false locks the borrowing number, roll-over and former borrowing number for an update.
        // true reopens all four as for a new entry.
        panel.ctrlBorrowingNo.setEditable(isInsert);
        panel.chkRollOver.setEnabled(isInsert);
        panel.ctrlFormerBorrowedMoneyNumber.setEditable(isInsert);
        panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(isInsert);

    }

    /**
     * 変更時に操作可能できるようパネルの状態を強制的に変更
     *
     * @param isUse true:処理実行済みの状態
     */
    protected void setSwapUseMode(boolean isUse) {

        // isUse true disables both swap radios, so the swap setting cannot be switched once
        // processing has been run.
        panel.rdoUsed.setEnabled(!isUse);
        panel.rdoUnUsed.setEnabled(!isUse);

    }

    /**
     * 借入金登録データを登録(INSERT)する
     * 
     * @param info 借入金情報
     * @return true:成功
     * @throws IOException
     * @throws TException
     */
    protected boolean insertLoanInfo(LoanInfo info) throws IOException, TException {

        // クライアントサイドのみに必要なデータの設定
        addSendValues("flag", "insert");
        addSendValues("prgCode", getProgramCode());

        TUserInfo userInfo = TClientLoginInfo.getInstance();
        // The company code always comes from the login session and overwrites whatever the caller
        // put in info.
        info.setCompanyCode(userInfo.getCompanyCode());

        // 入力日設定
        info.getBaseLoan().setINP_DATE(Util.getCurrentDate());

        // パラメタ化
        addSendObject(info);

        // 送信
        if (!request("LM0010LoanPayableRegServlet")) {
            // エラーメッセージがある場合はC01895をメッセージパラメータに設定しW00005を表示
            if (!Util.isNullOrEmpty(getErrorMessage())) {
                // When the server left an error message, W00005 is raised with C01895 as its
                // parameter. Otherwise the generic S00002 below is raised.
                throw new TException("W00005", new Object[] { "C01895" });
            }

            throw new TException("S00002");
        }

        // Never returns false; every failure surfaces as a TException.
        return true;
    }

    /**
     * 排他データ削除
     *
     * @throws IOException
     * @throws TException
     */
    protected void delHaita() throws IOException, TException {

        // Removes the exclusive-control data for this program, login user and company in a single
        // request.
        addSendValues("prgCode", getProgramCode());
        addSendValues("flag", "delAllHaita");
        addSendValues("usrCode", getLoginUserID());
        addSendValues("kaiCode", getLoginUserCompanyCode());
        if (!request("LM0010LoanPayableRegServlet")) {
            throw new TException("S00002");
        }
    }

    /**
     * クリアボタンクリック時の処理
     */
    protected void clearFields() {

        try {
            // 確認メッセージを表示
            if (showConfirmMessage(panel, "Q00018", new Object[0])) {
                // 排他データ削除
                delHaita();
                // Reached only when delHaita succeeded. If it throws, the catch below reports the
                // error and none of the fields are cleared.
                clearTabControl();

                panel.btnDelete.setEnabled(false);
                panel.btnExcel.setEnabled(false);

                this.clearPrincipalHeader();
                this.clearSwapBHeader();
                this.clearSwapLHeader();

                this.panel.clearSwapMap();

                setWriteMode(true);
                setSwapUseMode(false);

                // setWriteMode(true) above re-enables the former borrowing number and roll-over.
                // These lines must stay after it, so that a cleared panel keeps both disabled
                // while the borrowing number stays editable.
                panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
                panel.ctrlFormerBorrowedMoneyNumber.setLabelEnabled(false);
                // Returns the panel to the first tab so the cleared form opens where input starts.
                panel.tbpnlBase.setSelectedIndex(0); //先頭のタブを選択
                panel.chkRollOver.setEnabled(false);            // ロールオーバーを無効化します

            }
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 検索ダイアログ用
     */
    protected void clearFieldForDialog() {

        // Unlike clearFields, this asks for no confirmation, deletes no exclusive data and does
        // not touch the buttons or write mode. The first tab is selected before the tab contents
        // are cleared.
        panel.tbpnlBase.selectFirstTab();
        clearTabControl();

        this.clearPrincipalHeader();
        this.clearSwapBHeader();
        this.clearSwapLHeader();

        this.panel.clearSwapMap();

    }

    /**
     * エクセルへのエクスポート
     */
    protected void exportToExcel() {

        if (!showConfirmMessage(panel, "Q00011", new Object[0])) { // 処理を実行してもよろしいですか？
            return;
        }

        try {
            // ダウンロード条件確認の為、サーバ呼び出し
            addSendValues("flag", "checkExcel");
            // The server first checks whether there is anything to download for this borrowing
            // number. The file is requested only when it answers true.
            addSendValues("loanNum", panel.ctrlBorrowingNo.getValue());
            if (!request("LM0010LoanPayableRegServlet")) {
                errorHandler(panel);
            }

            // 結果取得
            boolean result = (Boolean) getResultObject();

            if (result) {

                // ダウンロード条件設定
                Map sendValues = new HashMap();
                sendValues.put("flag", "excel");
                sendValues.put("loanNum", panel.ctrlBorrowingNo.getValue());

                download(panel, "LM0010LoanPayableRegServlet", sendValues);// ダウンロード実行

            } else {
                // The server answered false, so nothing is downloaded and only W00100 is shown.
                showMessage(panel, "W00100", new Object[0]);// ダウンロードデータがありません
            }

        } catch (Exception ex) {
            errorHandler(panel, ex);
        }
    }

    /**
     * 更新検索ダイアログ表示
     */
    public void updateDialog() {

        // updateDialog and copyDialog differ only in the mode argument, which is 2 here and 3 in
        // copyDialog.
        LM0010LoanPayableRegSearchDialogCtrl dialog = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
            2, panel, getProgramCode());
        dialog.show();
    }

    /**
     * コピー検索ダイアログ表示
     */
    public void copyDialog() {

        LM0010LoanPayableRegSearchDialogCtrl dialog = new LM0010LoanPayableRegSearchDialogCtrl(panel.getParentFrame(),
            3, panel, getProgramCode());
        dialog.show();
    }

    /**
     * 編集タブのデータを累積計上するかどうかを確認する
     *
     * @param selectedIndex タブのindex:2:利息スワップの為、C02891を表示
     * @return true:累積計上
     */
    public boolean confilmData(int selectedIndex) {

        // Indices 0, 2 and 4 put a tab name into the message. Any other index still asks the
        // question, with "" as the tab argument.
        String tab = "";

        switch (selectedIndex) {
            // 返済スケジュールの場合
            case 0:
                tab = "C00093";
                break;
            // 利息スワップの場合
            case 2:
                tab = "C02891";
                break;
            // 元本スワップの場合
            case 4:
                tab = "C02892";
                break;
            default:
                break;
        }

        // 既に追加または編集したデータを累積計上しますか？
        if (showConfirmMessage(panel, "Q00004", new Object[] { tab })) {
            return true;
        }

        return false;

    }

    /**
     * シミュレーション根拠
     *
     * @param simulationKbn 1:表示
     */
    protected void setSimulation(int simulationKbn) {

        // Only 0 and 1 change the checkbox; other values keep its state. getSimulation maps the
        // state back to 0 or 1, so a round trip turns any other value into 0 or 1.
        if (simulationKbn == 0) {
            panel.chkSimulation.setSelected(false);
        } else if (simulationKbn == 1) {
            panel.chkSimulation.setSelected(true);
        }
    }

    /**
     * シミュレーション根拠:getter
     * 
     * @return simulationKbn
     */
    protected int getSimulation() {

        int simulationKbn = 0;

        if (panel.chkSimulation.isSelected()) {
            simulationKbn = 1;
        }

        return simulationKbn;
    }

    /**
     * ロールオーバーを登録
     * @param rollKbn
     */
    protected void setRollOver(int rollKbn){

        // Only 0 and 1 change the checkbox; other values keep its state, and getRollOver reads
        // back only 0 or 1.
        if(rollKbn == 0){
            panel.chkRollOver.setSelected(false);
        }else if(rollKbn == 1){
            panel.chkRollOver.setSelected(true);
        }
    }

    /**
     * ロールオーバー の取得
     * 
     * @return rollKbn
     */
    protected int getRollOver(){

        int rollKbn = 0;
        if (panel.chkRollOver.isSelected()) {
            rollKbn = 1;
        }

        return rollKbn;
    }

    /**
     * スワップ区分ラジオボタン設定
     *
     * @param swapKbn 1：使用する
     */
    protected void setSwapKbn(int swapKbn) {

        // Values other than 0 and 1 leave both radios untouched. getSwapKbn then reads 1 only when
        // rdoUsed is selected.
        if (swapKbn == 0) {
            panel.rdoUnUsed.setSelected(true);
        } else if (swapKbn == 1) {
            panel.rdoUsed.setSelected(true);
        }

    }

    /**
     * スワップ区分ラジオボタン取得
     * 
     * @return swapKbn 1：使用する
     */
    protected int getSwapKbn() {

        int swapKbn = 0;
        if (panel.rdoUsed.isSelected()) {
            swapKbn = 1;
        }

        return swapKbn;

    }

    /**
     * 銀行休業日区分
     *
     * @param holidayKbn 1:NextDay
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setBankHolidayKbn(int holidayKbn, int swap) {

        // A swap value outside 1 to 3, or a holidayKbn other than 0 or 1, changes nothing and
        // keeps the current radio selection.
        switch (swap) {
            case 1:
                if (holidayKbn == 0) {
                    panel.rdoDayBefore.setSelected(true);
                } else if (holidayKbn == 1) {
                    panel.rdoNextDay.setSelected(true);
                }
                break;
            case 2:
                if (holidayKbn == 0) {
                    panel.rdoSwapBorrowedMoneyDayBefore.setSelected(true);
                } else if (holidayKbn == 1) {
                    panel.rdoSwapBorrowedMoneyNextDay.setSelected(true);
                }
                break;
            case 3:
                if (holidayKbn == 0) {
                    panel.rdoSwapLoanDayBefore.setSelected(true);
                } else if (holidayKbn == 1) {
                    panel.rdoSwapLoanNextDay.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 銀行休業日区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return holiday 1:NextDay
     */
    protected int getBankHolidayKbn(int swap) {

        // Starts at 1 (NextDay), so only a selected day-before button gives 0. Any swap value
        // outside 1 to 3 also returns 1.
        int holiday = 1;
        switch (swap) {
            case 1:
                if (panel.rdoDayBefore.isSelected()) {
                    holiday = 0;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyDayBefore.isSelected()) {
                    holiday = 0;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanDayBefore.isSelected()) {
                    holiday = 0;
                }
                break;
            default:
                break;
        }

        return holiday;
    }

    /**
     * バルーン設定
     *
     * @param blKbn 1:True
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setBalloonKbn(int blKbn, int swap) {

        // A swap value outside 1 to 3, or a blKbn other than 0 or 1, leaves the checkbox as it is.
        switch (swap) {
            case 1:
                if (blKbn == 0) {
                    panel.chkBalloon.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkBalloon.setSelected(true);
                }
                break;
            case 2:
                if (blKbn == 0) {
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapBorrowedMoneyBalloon.setSelected(true);
                }
                break;
            case 3:
                if (blKbn == 0) {
                    panel.chkSwapLoanBalloon.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapLoanBalloon.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * バルーン設定
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return balloonKbn 1:True
     */
    protected int getBalloonKbn(int swap) {

        // Returns 0 unless the balloon checkbox for the given swap is selected; an unknown swap
        // value also gives 0.
        int ball = 0;
        switch (swap) {
            case 1:
                if (panel.chkBalloon.isSelected()) {
                    ball = 1;
                }
                break;
            case 2:
                if (panel.chkSwapBorrowedMoneyBalloon.isSelected()) {
                    ball = 1;
                }
                break;
            case 3:
                if (panel.chkSwapLoanBalloon.isSelected()) {
                    ball = 1;
                }
                break;
            default:
                break;
        }

        return ball;
    }

    /**
     * 担保処理方法:true→包括根担保 false→根担保なし
     *
     * @param blKbn 1:True
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setSecurityKbn(int blKbn, int swap) {

        // A swap value outside 1 to 3, or a blKbn other than 0 or 1, leaves the checkbox as it is.
        switch (swap) {
            case 1:
                if (blKbn == 0) {
                    panel.chkSecurity.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSecurity.setSelected(true);
                }
                break;
            case 2:
                if (blKbn == 0) {
                    panel.chkSwapBorrowedMoneySecurity.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapBorrowedMoneySecurity.setSelected(true);
                }
                break;
            case 3:
                if (blKbn == 0) {
                    panel.chkSwapLoanSecurity.setSelected(false);
                } else if (blKbn == 1) {
                    panel.chkSwapLoanSecurity.setSelected(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 担保処理方法:true→包括根担保 false→根担保なし
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return secKbn 1:True
     */
    protected int getSecurityKbn(int swap) {

        // Returns 0 unless the security checkbox for the given swap is selected; an unknown swap
        // value also gives 0.
        int sec = 0;

        switch (swap) {
            case 1:
                if (panel.chkSecurity.isSelected()) {
                    sec = 1;
                }
                break;
            case 2:
                if (panel.chkSwapBorrowedMoneySecurity.isSelected()) {
                    sec = 1;
                }
                break;
            case 3:
                if (panel.chkSwapLoanSecurity.isSelected()) {
                    sec = 1;
                }
                break;
            default:
                break;
        }

        return sec;
    }

    /**
     * 初回入金区分
     *
     * @param kbn 1:payLater
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setInterestKbn(int kbn, int swap) {

        // A swap value outside 1 to 3, or a kbn other than 0 or 1, keeps the current selection.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoPayFirst.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoPayLater.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyPayFirst.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyPayLater.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanPayFirst.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanPayLater.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初回入金区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return interest 1:payLater
     */
    protected int getInterestKbn(int swap) {

        // Starts at 1 (pay later). Only a selected pay-first button gives 0, and a swap value
        // outside 1 to 3 returns 1.
        int interest = 1;
        switch (swap) {
            case 1:
                if (panel.rdoPayFirst.isSelected()) {
                    interest = 0;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyPayFirst.isSelected()) {
                    interest = 0;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanPayFirst.isSelected()) {
                    interest = 0;
                }
                break;
            default:
                break;
        }

        return interest;
    }

    /**
     * 利息計算区分
     *
     * @param kbn 0:bothEnds 1:oneEnd 2:one Start
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setInterestCalKbn(int kbn, int swap) {

        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoBothEnds.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoOneEnd.setSelected(true);
                } else {
                    panel.rdoOneStart.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyBothEnds.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyOneEnd.setSelected(true);
                } else {
                    panel.rdoSwapBorrowedMoneyOneStart.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanBothEnds.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanOneEnd.setSelected(true);
                } else {
                    panel.rdoSwapLoanOneStart.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 利息計算区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return cal 0:bothEnds 1:oneEnd 2:one Start
     */
    protected int getInterestCalKbn(int swap) {

        // Defaults to 0 (both ends) when neither one-end nor one-start is selected, or when swap
        // is outside 1 to 3.
        int cal = 0;
        switch (swap) {
            case 1:
                if (panel.rdoOneEnd.isSelected()) {
                    cal = 1;
                } else if (panel.rdoOneStart.isSelected()) {
                    cal = 2;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyOneEnd.isSelected()) {
                    cal = 1;
                } else if (panel.rdoSwapBorrowedMoneyOneStart.isSelected()) {
                    cal = 2;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanOneEnd.isSelected()) {
                    cal = 1;
                } else if (panel.rdoSwapLoanOneStart.isSelected()) {
                    cal = 2;
                }
                break;
            default:
                break;
        }

        return cal;
    }

    /**
     * 利息計算基準区分
     *
     * @param kbn 1:365,2:360
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setYearsKbn(int kbn, int swap) {

        // Only 1 and 2 are mapped here; 0 or any other kbn leaves the 365/360 choice unchanged.
        switch (swap) {
            case 1:
                if (kbn == 1) {
                    panel.rdo365.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdo360.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 1) {
                    panel.rdoSwapBorrowedMoney365.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoney360.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 1) {
                    panel.rdoSwapLoan365.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoan360.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 利息計算基準区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return year 1:365,2:360
     */
    protected int getYearsKbn(int swap) {

        // Starts at 2 (360). Only a selected 365 button turns it into 1, and an unknown swap value
        // returns 2.
        int year = 2;
        switch (swap) {
            case 1:
                if (panel.rdo365.isSelected()) {
                    year = 1;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoney365.isSelected()) {
                    year = 1;
                }
                break;
            case 3:
                if (panel.rdoSwapLoan365.isSelected()) {
                    year = 1;
                }
                break;
            default:
                break;
        }

        return year;
    }

    /**
     * 端数処理区分
     *
     * @param kbn 0:rounddown 1:roundUp 2:halfAdjust
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setFractionKbn(int kbn, int swap) {

        // Only 0 to 2 are mapped; other kbn values or swap values keep the current rounding
        // choice.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoRoundDown.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoRoundUp.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoHalfAdjust.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyRoundDown.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyRoundUp.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoneyHalfAdjust.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanRoundDown.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanRoundUp.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoanHalfAdjust.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 端数処理区分
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return fraction 0:rounddown 1:roundUp 2:halfAdjust
     */
    protected int getFractionKbn(int swap) {

        // Defaults to 0 (round down) when neither round-up nor half-adjust is selected, or when
        // swap is outside 1 to 3.
        int fraction = 0;
        switch (swap) {
            case 1:
                if (panel.rdoRoundUp.isSelected()) {
                    fraction = 1;
                } else if (panel.rdoHalfAdjust.isSelected()) {
                    fraction = 2;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyRoundUp.isSelected()) {
                    fraction = 1;
                } else if (panel.rdoSwapBorrowedMoneyHalfAdjust.isSelected()) {
                    fraction = 2;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanRoundUp.isSelected()) {
                    fraction = 1;
                } else if (panel.rdoSwapLoanHalfAdjust.isSelected()) {
                    fraction = 2;
                }
                break;
            default:
                break;
        }

        return fraction;
    }

    /**
     * 金利条件
     *
     * @param kbn 0:固定 1:変動 2:利率選択
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setRateCondition(int kbn, int swap) {

        // Only 0 to 2 are mapped; other kbn values or swap values keep the current rate condition.
        switch (swap) {
            case 1:
                if (kbn == 0) {
                    panel.rdoFixation.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoChange.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoInterestRateChoice.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 0) {
                    panel.rdoSwapBorrowedMoneyFixation.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyChange.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoneyInterestRateChoice.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 0) {
                    panel.rdoSwapLoanFixation.setSelected(true);
                } else if (kbn == 1) {
                    panel.rdoSwapLoanChange.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoanInterestRateChoice.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 金利条件
     *
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     * @return rate 0:固定 1:変動 2:利率選択
     */
    protected int getRateCondition(int swap) {

        // Starts at 1 (変動). If neither fixed nor rate choice is selected, or swap is outside 1 to
        // 3, the result is 1.
        int rate = 1;
        switch (swap) {
            case 1:
                if (panel.rdoFixation.isSelected()) {
                    rate = 0;
                } else if (panel.rdoInterestRateChoice.isSelected()) {
                    rate = 2;
                }
                break;
            case 2:
                if (panel.rdoSwapBorrowedMoneyFixation.isSelected()) {
                    rate = 0;
                } else if (panel.rdoSwapBorrowedMoneyInterestRateChoice.isSelected()) {
                    rate = 2;
                }
                break;
            case 3:
                if (panel.rdoSwapLoanFixation.isSelected()) {
                    rate = 0;
                } else if (panel.rdoSwapLoanInterestRateChoice.isSelected()) {
                    rate = 2;
                }
                break;
            default:
                break;
        }

        return rate;
    }

    /**
     * 元金のパターン
     * 
     * @param kbn 1:capitalequality 2:expiration 3:principal and interest equality 4:etc
     * @param swap 1:元データ,2:スワップ借入,3:スワップ貸付
     */
    protected void setPrincipalKbn(int kbn, int swap) {

        // Valid kbn values run from 1 to 4. Anything else, including 0, leaves the current
        // principal pattern selected.
        switch (swap) {
            case 1:
                if (kbn == 1) {
                    panel.rdoCapitalEquality.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoExpiration.setSelected(true);
                } else if (kbn == 3) {
                    panel.rdoPrincipalAndInterestEquality.setSelected(true);
                } else if (kbn == 4) {
                    panel.rdoEtc.setSelected(true);
                }
                break;
            case 2:
                if (kbn == 1) {
                    panel.rdoSwapBorrowedMoneyCapitalEquality.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapBorrowedMoneyExpiration.setSelected(true);
                } else if (kbn == 3) {
                    panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setSelected(true);
                } else if (kbn == 4) {
                    panel.rdoSwapBorrowedMoneyEtc.setSelected(true);
                }
                break;
            case 3:
                if (kbn == 1) {
                    panel.rdoSwapLoanCapitalEquality.setSelected(true);
                } else if (kbn == 2) {
                    panel.rdoSwapLoanExpiration.setSelected(true);
                } else if (kbn == 3) {
                    panel.rdoSwapLoanPrincipalAndInterestEquality.setSelected(true);
                } else if (kbn == 4) {
                    panel.rdoSwapLoanEtc.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

}
