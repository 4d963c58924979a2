package jp.co.zaltefen.trans2.sc.excel;

public class ShipBudgetDetailExcel {
}
