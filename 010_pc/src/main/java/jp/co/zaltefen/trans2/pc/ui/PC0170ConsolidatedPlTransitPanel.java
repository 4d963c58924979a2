package jp.co.zaltefen.trans2.pc.ui;

/**
 * 連結P/L推移表クラス
 */
public class PC0170ConsolidatedPlTransitPanel extends PC0150AccrualTransitPanel {

}
