package jp.co.zaltefen.trans2.common.model.ui; public class TItemOrganizationUnit extends jp.co.zaltefen.trans2.common.gui.TTitlePanel { }
