package jp.co.zaltefen.trans2.common.model.ui; public class TCustomerClosedDaySetting extends jp.co.zaltefen.trans2.common.gui.TTitlePanel { public TCustomerClosedDaySetting(boolean b){} }
