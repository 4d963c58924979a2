package jp.co.zaltefen.trans2.pc.ui;

/**
 * 連結B/S推移表クラス
 */
public class PC0160ConsolidatedBsTransitPanel extends PC0140BalanceTransitPanel {
	
	
}
