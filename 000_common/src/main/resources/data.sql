INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S, STR_DATE, END_DATE)
VALUES ('ZTF', 'ZTF', 'ZTF', DATE '1900-01-01', DATE '9999-12-31');

INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, FNC_CUR_CODE, CMP_KISYU, CMP_UKM_KBN, CMP_GRP_KBN,
  KNR_KBN_1, KNR_KBN_2, KNR_KBN_3, KNR_KBN_4, KNR_KBN_5, KNR_KBN_6, CMP_HM_KBN_1, CMP_HM_KBN_2, CMP_HM_KBN_3,
  KU_KBN, KB_KBN, CONV_KBN, RATE_KBN)
VALUES ('ZTF', 'JPY', 'JPY', 4, '0', '0', '0', '0', '0', '0', '0', '0', 0, 0, 0, '0', '0', 0, 0);

INSERT INTO CUR_MST (KAI_CODE, CUR_CODE, CUR_NAME, CUR_NAME_S, CUR_NAME_K, DEC_KETA, RATE_POW, STR_DATE, END_DATE)
VALUES ('ZTF', 'JPY', 'JPY', 'JPY', 'JPY', 0, 0, DATE '1900-01-01', DATE '9999-12-31');
INSERT INTO CUR_MST (KAI_CODE, CUR_CODE, CUR_NAME, CUR_NAME_S, CUR_NAME_K, DEC_KETA, RATE_POW, STR_DATE, END_DATE)
VALUES ('ZTF', 'USD', 'USD', 'USD', 'USD', 2, 0, DATE '1900-01-01', DATE '9999-12-31');

INSERT INTO USR_MST (KAI_CODE, USR_CODE, USR_NAME, USR_NAME_S, USR_NAME_K, LNG_CODE, STR_DATE, END_DATE)
VALUES ('ZTF', 'ADMIN', 'ADMIN', 'ADMIN', 'ADMIN', 'ja', DATE '1900-01-01', DATE '9999-12-31');

-- GL close state and the TC control row of the company (CloseManager, TC programs at start).
INSERT INTO GL_CTL_MST (KAI_CODE, KSD_KBN, CUR_KSD_KBN) VALUES ('ZTF', 0, 0);
INSERT INTO TC_CTL_MST (KAI_CODE, VSL_REFER) VALUES ('ZTF', 1);

-- Slip types the slip programs read at start (code, system, data division).
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '011', '011', '011', '011', 'GL', '11');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '012', '012', '012', '012', 'GL', '12');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '013', '013', '013', '013', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '014', '014', '014', '014', 'GL', '14');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '016', '016', '016', '016', 'GL', '16');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '017', '017', '017', '017', 'GL', '17');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '01D', '01D', '01D', '01D', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '01E', '01E', '01E', '01E', 'AP', '23');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '021', '021', '021', '021', 'AP', '21');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '022', '022', '022', '022', 'AP', '22');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '023', '023', '023', '023', 'AP', '23');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '031', '031', '031', '031', 'AR', '31');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '032', '032', '032', '032', 'AR', '32');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'TC1', 'TC1', 'TC1', 'TC1', 'AR', '31');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'TC2', 'TC2', 'TC2', 'TC2', 'AP', '23');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'TCB', 'TCB', 'TCB', 'TCB', 'AP', '23');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'SC1', 'SC1', 'SC1', 'SC1', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'SC2', 'SC2', 'SC2', 'SC2', 'AP', '23');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'SC3', 'SC3', 'SC3', 'SC3', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'SC6', 'SC6', 'SC6', 'SC6', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'SC7', 'SC7', 'SC7', 'SC7', 'GL', '14');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BMA', 'BMA', 'BMA', 'BMA', 'AP', '23');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BMK', 'BMK', 'BMK', 'BMK', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BMG', 'BMG', 'BMG', 'BMG', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BMH', 'BMH', 'BMH', 'BMH', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BMJ', 'BMJ', 'BMJ', 'BMJ', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BML', 'BML', 'BML', 'BML', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'BMM', 'BMM', 'BMM', 'BMM', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE1', 'PE1', 'PE1', 'PE1', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE2', 'PE2', 'PE2', 'PE2', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE3', 'PE3', 'PE3', 'PE3', 'GL', '14');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE4', 'PE4', 'PE4', 'PE4', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE5', 'PE5', 'PE5', 'PE5', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE6', 'PE6', 'PE6', 'PE6', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'PE7', 'PE7', 'PE7', 'PE7', 'GL', '14');

-- TC: the account and the standard brokerage item (all fee and slip types, debit) that TC0010 needs at start.
INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) VALUES ('ZTF', '8100', '8100', '8100', '8100', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31');
INSERT INTO TC_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, BR_KBN, SA_KBN, DC_KBN, ITEM_NAI_KBN, KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'BR', 'BR', 'BR', 'BR', 2, 2, 0, 4, '8100', DATE '1900-01-01', DATE '9999-12-31');

-- GL slip types: reversing (015), voyage (018/019), evaluation (01A/01B), BS erase (01C), offset clearance (FSL/FSR/FSP).
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '015', '015', '015', '015', 'GL', '15');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '018', '018', '018', '018', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '019', '019', '019', '019', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '01A', '01A', '01A', '01A', 'GL', '14');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '01B', '01B', '01B', '01B', 'GL', '15');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '01C', '01C', '01C', '01C', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'FSL', 'FSL', 'FSL', 'FSL', 'GL', '13');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'FSR', 'FSR', 'FSR', 'FSR', 'AR', '31');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', 'FSP', 'FSP', 'FSP', 'FSP', 'AP', '23');

-- Consumption tax 00 (not taxable) and the fuel control row of the company (BM programs at start: closing date, tax code).
INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, US_KBN, ZEI_RATE, STR_DATE, END_DATE) VALUES ('ZTF', '00', '00', '00', 0, 0, DATE '1900-01-01', DATE '9999-12-31');
INSERT INTO BM_CTL_MST (KAI_CODE, VESSEL_LINK_KBN, PORT_LINK_KBN, NOT_ZEI_CODE, DEN_DATE, COST_LINK_KBN, SURYO_LINK_KBN) VALUES ('ZTF', 0, 0, '00', DATE '2024-03-31', 0, 0);

-- Fixed-asset control row of the company (every FA/MF program reads it at start).
INSERT INTO FA_CTL (KAI_CODE, KAI_NAME, KAI_NAME_S, TRUEASSETNO_KBN, TRUEASSETNO_LEN, ASSETNO_KBN, ASSETNO_LEN,
  FISCALYEAR, FISCALPERIOD, JOURNALCONT, DEPRJOURNAL, DEPR_KSN_KBN, DEPR_TOTAL_KBN, ASSYUKUJOURNAL, ASSYUKU_KSN_KBN,
  ASSYUKU_TOTAL_KBN, CONS_KBN, DET_KBN, ASSET_GRP_KBN, KNR_KBN_1, KNR_NAME_1, KNR_KBN_2, KNR_NAME_2, KNR_KBN_3, KNR_NAME_3,
  CUT_ESTIMATE, ADD_DEPR, NO_TAX, SPECIAL_TAX, CON_DEPR, DEPR_METHOD, BLUE_STATE)
VALUES ('ZTF', 'ZTF', 'ZTF', 0, 8, 0, 3, 2026, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 'KNR1', 1, 'KNR2', 1, 'KNR3',
  1, 1, 1, 1, 1, 2, 1);

-- AR: the receive policy (cash-in data layout: 200-character records, one per line, standard format) that AR0070/AR0100 read at start.
INSERT INTO AR_NHS_MST (KAI_CODE, NHS_SEI_NO_INP_KBN, NHS_SEI_MAKE_KBN, NHS_LENGTH, NHS_LINE_KBN, NHS_FORMAT_KBN) VALUES ('ZTF', '0', 0, 200, '1', '0');

-- Consolidation (PC) settings of the company, its slip categories (erasing, worksheet) and the
-- counter-item slots of automatic journals (MPC0210 fills the items); the PE control row.
INSERT INTO PC_CMP_MST (KAI_CODE, KAI_NAME, CMP_KISYU, CMP_HKM_KBN, CMP_UKM_KBN, KNR_KBN_1, KNR_KBN_2, KNR_KBN_3,
  CUR_CODE, KSN_NYU_KBN, STR_DATE, END_DATE)
VALUES ('ZTF', 'ZTF', '4', '0', '0', '0', '0', '0', 'JPY', 0, DATE '1900-01-01', DATE '9999-12-31');
INSERT INTO PC_TEK_MST (KAI_CODE, TEK_CODE, TEK_KBN, TEK_NAME) VALUES ('ZTF', '00', '00', '00');
INSERT INTO PC_TEK_MST (KAI_CODE, TEK_CODE, TEK_KBN, TEK_NAME) VALUES ('ZTF', '01', '01', '01');
INSERT INTO PC_SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CNT_NAME) VALUES ('ZTF', 1, '1');
INSERT INTO PC_SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CNT_NAME) VALUES ('ZTF', 2, '2');
INSERT INTO PC_SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CNT_NAME) VALUES ('ZTF', 12, '12');
INSERT INTO PC_SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CNT_NAME) VALUES ('ZTF', 13, '13');
-- the consolidating company is the first member of its own group (PC0041 needs one)
INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, HSN_SGM_KBN_1, HSN_SGM_KBN_2,
  HSN_SGM_KBN_3, INP_KBN, STR_DATE, END_DATE)
VALUES ('ZTF', 'ZTF', 'ZTF', 'ZTF', 'ZTF', 0, 0, 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31');
INSERT INTO PE_CTL_MST (KAI_CODE, VSL_REFER, VOY_REFER, PORT_REFER) VALUES ('ZTF', 0, 0, 0);

-- Fixed-asset book of the company: one book, both the accounting and the tax book.
INSERT INTO FA_BOOK_MST (KAI_CODE, BOOK_NO, BOOK_NAME, ACCOUNT_BOOK_FLG, TAX_BOOK_FLG, ASSYUKU_USE_KBN, GENSON_USE_KBN, JOKYO_USE_KBN)
VALUES ('ZTF', 1, 'BOOK1', 1, 1, 0, 0, 0);

-- EP: the employee-payment account (automatic journal item 2) that AP0020 reads at start.
INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) VALUES ('ZTF', '2100', '2100', '2100', '2100', 1, 0, 0, DATE '1900-01-01', DATE '9999-12-31');
INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE) VALUES ('ZTF', 2, '2100');

-- Ship cost control row of the company (SC0030 refuses to start without the adjustment account): every account 8100, tax 00.
INSERT INTO SC_CTL_MST (KAI_CODE, VESSEL_LINK_KBN, AP_KMK_CODE, MNG_KMK_CODE, CHR_KMK_CODE, NON_REC_KMK_CODE, NON_PAY_KMK_CODE, ADJ_PAY_KMK_CODE, ZEI_CODE) VALUES ('ZTF', 0, '8100', '8100', '8100', '8100', '8100', '8100', '00');

-- VS: the two books of the securities ledger (1 main, linked to the own accounts; 2 sub, IFRS) that every VS job keeps.
INSERT INTO VS_BOOK_MST (KAI_CODE, BOOK_NO, BOOK_NAME, ACC_LINK_KBN) VALUES ('ZTF', 1, 'OWN', 1);
INSERT INTO VS_BOOK_MST (KAI_CODE, BOOK_NO, BOOK_NAME, ACC_LINK_KBN) VALUES ('ZTF', 2, 'IFRS', 2);

-- Slip types of the fixed-asset journals (own book, IFRS book) that FA slip issuing looks up.
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '061', '061', '061', '061', 'GL', '17');
INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN) VALUES ('ZTF', '062', '062', '062', '062', 'GL', '16');

-- Program master: every program of the first commit (code, name word, controller class).
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0010', 'OilPaymentSlip', 'jp.co.zaltefen.trans2.bm.ui.BM0010OilPaymentSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0020', 'MonthlyExpenseTransferInput', 'jp.co.zaltefen.trans2.bm.ui.BM0020MonthlyExpenseTransferInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0030', 'SettlementFuelInventoryProcessing', 'jp.co.zaltefen.trans2.bm.ui.BM0030SettlementFuelInventoryProcessingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0040', 'StockExchangingProcessing', 'jp.co.zaltefen.trans2.bm.ui.BM0040StockExchangingProcessingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0050', 'MonthlyExpenseTransferDetailList', 'jp.co.zaltefen.trans2.bm.ui.BM0050MonthlyExpenseTransferDetailListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0060', 'VesselFuelInventoryTable', 'jp.co.zaltefen.trans2.bm.ui.BM0060VesselFuelInventoryTablePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0070', 'FuelConsumeResult', 'jp.co.zaltefen.trans2.bm.ui.BM0070FuelConsumeResultPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0080', 'StockExchangingList', 'jp.co.zaltefen.trans2.bm.ui.BM0080StockExchangingListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0090', 'FuelControlMaster', 'jp.co.zaltefen.trans2.bm.ui.BM0090FuelControlMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0100', 'ItemMaster', 'jp.co.zaltefen.trans2.bm.ui.BM0100ItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0110', 'OilTypeMaster', 'jp.co.zaltefen.trans2.bm.ui.BM0110OilTypeMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0120', 'InternalPrice', 'jp.co.zaltefen.trans2.bm.ui.BM0120InternalPricePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'BM0130', 'FuelDetailList', 'jp.co.zaltefen.trans2.bm.ui.BM0130FuelDetailListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0010', 'SettlementSlip', 'jp.co.zaltefen.trans2.tc.ui.TC0010SettlementSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0020', 'LedgerOutPut', 'jp.co.zaltefen.trans2.tc.ui.TC0020LedgerOutPutPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0030', 'SplitPeriod', 'jp.co.zaltefen.trans2.tc.ui.TC0030SplitPeriodPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0040', 'TCItemMaster', 'jp.co.zaltefen.trans2.tc.ui.TC0040TCItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0050', 'DebitNote', 'jp.co.zaltefen.trans2.tc.ui.TC0050DebitNotePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0060', 'ControlMaster', 'jp.co.zaltefen.trans2.tc.ui.TC0060ControlMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0070', 'TCContract', 'jp.co.zaltefen.trans2.tc.ui.TC0070TCContractPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0080', 'ImageMaster', 'jp.co.zaltefen.trans2.tc.ui.TC0080ImageMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TC0090', 'SaList', 'jp.co.zaltefen.trans2.tc.ui.TC0090SaListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0000', 'BalanceDataExport', 'jp.co.zaltefen.trans2.gl.ui.GL0000BalanceDataExportPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0010', 'InputCashFlowSlip', 'jp.co.zaltefen.trans2.gl.ui.GL0010InputCashFlowSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0020', 'OutputCashFlowSlip', 'jp.co.zaltefen.trans2.gl.ui.GL0020OutputCashFlowSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0030', 'TransferSlip', 'jp.co.zaltefen.trans2.gl.ui.GL0030TransferSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0040', 'SlipReferInstruction', 'jp.co.zaltefen.trans2.gl.ui.GL0040SlipReferInstructionPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0050', 'ApprovalInput', 'jp.co.zaltefen.trans2.gl.ui.GL0050ApprovalInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0055', 'SiteApprovalInput', 'jp.co.zaltefen.trans2.gl.ui.GL0055SiteApprovalInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0060', 'DailyUpdate', 'jp.co.zaltefen.trans2.gl.ui.GL0060DailyUpdatePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0070', 'MonthlyClose', 'jp.co.zaltefen.trans2.gl.ui.GL0070MonthlyClosePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0080', 'JournalizingCheckList', 'jp.co.zaltefen.trans2.gl.ui.GL0080JournalizingCheckListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0090', 'CashBalance', 'jp.co.zaltefen.trans2.gl.ui.GL0090CashBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0110', 'CashBooks', 'jp.co.zaltefen.trans2.gl.ui.GL0110CashBooksPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0120', 'Ledger', 'jp.co.zaltefen.trans2.gl.ui.GL0120LedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0140', 'TrialBalance', 'jp.co.zaltefen.trans2.gl.ui.GL0140TrialBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0150', 'ProfitAndLossStatement', 'jp.co.zaltefen.trans2.gl.ui.GL0150ProfitAndLossStatementPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0160', 'BalanceSheet', 'jp.co.zaltefen.trans2.gl.ui.GL0160BalanceSheetPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0180', 'TaxLedger', 'jp.co.zaltefen.trans2.gl.ui.GL0180TaxLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0190', 'TaxSumLedger', 'jp.co.zaltefen.trans2.gl.ui.GL0190TaxSumLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0280', 'ManagementItemBalance', 'jp.co.zaltefen.trans2.gl.ui.GL0280ManagementItemBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0290', 'EvaluationList', 'jp.co.zaltefen.trans2.gl.ui.GL0290EvaluationListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0320', 'AnotherSystemDataReceipt', 'jp.co.zaltefen.trans2.gl.ui.GL0320AnotherSystemDataReceiptPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0330', 'BalanceCompare', 'jp.co.zaltefen.trans2.gl.ui.GL0330BalanceComparePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0340', 'BalanceTransit', 'jp.co.zaltefen.trans2.gl.ui.GL0340BalanceTransitPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0350', 'TaxAccountLedger', 'jp.co.zaltefen.trans2.gl.ui.GL0350TaxAccountLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0360', 'Journalizing', 'jp.co.zaltefen.trans2.gl.ui.GL0360JournalizingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0370', 'OffsetClearanceInput', 'jp.co.zaltefen.trans2.gl.ui.GL0370OffsetClearanceInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0371', 'OffsetClearanceInput', 'jp.co.zaltefen.trans2.gl.ui.GL0371OffsetClearanceInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0390', 'CustomersLedger', 'jp.co.zaltefen.trans2.gl.ui.GL0390CustomersLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0400', 'CashFlow', 'jp.co.zaltefen.trans2.gl.ui.GL0400CashFlowPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0401', 'CashFlowDirectMethod', 'jp.co.zaltefen.trans2.gl.ui.GL0401CashFlowDirectMethodPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0410', 'EvaluationSlip', 'jp.co.zaltefen.trans2.gl.ui.GL0410EvaluationSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0420', 'CompareCashFlow', 'jp.co.zaltefen.trans2.gl.ui.GL0420CompareCashFlowPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0430', 'MonthlyPatternTransferSlip', 'jp.co.zaltefen.trans2.gl.ui.GL0430MonthlyPatternTransferSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0440', 'MonthlyPatternCheckList', 'jp.co.zaltefen.trans2.gl.ui.GL0440MonthlyPatternCheckListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0450', 'SlipEvidence', 'jp.co.zaltefen.trans2.gl.ui.GL0450SlipEvidencePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0460', 'ActualCompare', 'jp.co.zaltefen.trans2.gl.ui.GL0460ActualComparePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL0510', 'VoyageCalculation', 'jp.co.zaltefen.trans2.gl.ui.GL0510VoyageCalculationPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL2010', 'CostDriverImport', 'jp.co.zaltefen.trans2.gl.ui.GL2010CostDriverImportPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL2020', 'AllocateCalculation', 'jp.co.zaltefen.trans2.gl.ui.GL2020AllocateCalculationPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL2030', 'AllocateAutoSlip', 'jp.co.zaltefen.trans2.gl.ui.GL2030AllocateAutoSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL2040', 'AllocatePL', 'jp.co.zaltefen.trans2.gl.ui.GL2040AllocatePLPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL2050', 'AllocationCalcCheckList', 'jp.co.zaltefen.trans2.gl.ui.GL2050AllocationCalcCheckListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL5010', 'BsCalculateEraseInput', 'jp.co.zaltefen.trans2.gl.ui.GL5010BsCalculateEraseInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL5140', 'BsCalculateErateList', 'jp.co.zaltefen.trans2.gl.ui.GL5140BsCalculateErateListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL5150', 'BSBalanceAging', 'jp.co.zaltefen.trans2.gl.ui.GL5150BSBalanceAgingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL6010', 'ReversingSlip', 'jp.co.zaltefen.trans2.gl.ui.GL6010ReversingSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL6020', 'AdjustmentSlip', 'jp.co.zaltefen.trans2.gl.ui.GL6020AdjustmentSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL6050', 'DeleteSlipList', 'jp.co.zaltefen.trans2.gl.ui.GL6050DeleteSlipListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GL6060', 'NegativeBalance', 'jp.co.zaltefen.trans2.gl.ui.GL6060NegativeBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0090', 'CashBalance', 'jp.co.zaltefen.trans2.gl.ui.GLMC0090CashBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0110', 'CashBooks', 'jp.co.zaltefen.trans2.gl.ui.GLMC0110CashBooksPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0120', 'Ledger', 'jp.co.zaltefen.trans2.gl.ui.GLMC0120LedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0140', 'TrialBalance', 'jp.co.zaltefen.trans2.gl.ui.GLMC0140TrialBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0150', 'ProfitAndLossStatement', 'jp.co.zaltefen.trans2.gl.ui.GLMC0150ProfitAndLossStatementPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0160', 'BalanceSheet', 'jp.co.zaltefen.trans2.gl.ui.GLMC0160BalanceSheetPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0280', 'ManagementItemBalance', 'jp.co.zaltefen.trans2.gl.ui.GLMC0280ManagementItemBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0330', 'BalanceCompare', 'jp.co.zaltefen.trans2.gl.ui.GLMC0330BalanceComparePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'GLMC0340', 'BalanceTransit', 'jp.co.zaltefen.trans2.gl.ui.GLMC0340BalanceTransitPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0250', 'InputCashFlowSlipPattern', 'jp.co.zaltefen.trans2.gl.ui.MG0250InputCashFlowSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0260', 'OutputCashFlowSlipPattern', 'jp.co.zaltefen.trans2.gl.ui.MG0260OutputCashFlowSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0270', 'TransferSlipPattern', 'jp.co.zaltefen.trans2.gl.ui.MG0270TransferSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0280', 'ReversingSlipPattern', 'jp.co.zaltefen.trans2.gl.ui.MG0280ReversingSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0290', 'AdjustmentSlipPattern', 'jp.co.zaltefen.trans2.gl.ui.MG0290AdjustmentSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0315', 'RateDataLumpImport', 'jp.co.zaltefen.trans2.gl.ui.MG0315RateDataLumpImportPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0400', 'CashFlowItemMaster', 'jp.co.zaltefen.trans2.gl.ui.MG0400CashFlowItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG0410', 'DirectMethodCashFlowItemMaster', 'jp.co.zaltefen.trans2.gl.ui.MG0410DirectMethodCashFlowItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG2010', 'AllocationRuleMaster', 'jp.co.zaltefen.trans2.gl.ui.MG2010AllocationRuleMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MG2020', 'CostDriverMaster', 'jp.co.zaltefen.trans2.gl.ui.MG2020CostDriverMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0010', 'LoanPayableReg', 'jp.co.zaltefen.trans2.lm.ui.LM0010LoanPayableRegPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0011', 'LoanRegistry', 'jp.co.zaltefen.trans2.lm.ui.LM0011LoanRegistryPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0020', 'BorrowProcessing', 'jp.co.zaltefen.trans2.lm.ui.LM0020BorrowProcessingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0030', 'RepayProcessing', 'jp.co.zaltefen.trans2.lm.ui.LM0030RepayProcessingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0040', 'Closing', 'jp.co.zaltefen.trans2.lm.ui.LM0040ClosingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0050', 'PaymentSchedule', 'jp.co.zaltefen.trans2.lm.ui.LM0050PaymentSchedulePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0060', 'PaymentChangeList', 'jp.co.zaltefen.trans2.lm.ui.LM0060PaymentChangeListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0070', 'PayIntsDtlList', 'jp.co.zaltefen.trans2.lm.ui.LM0070PayIntsDtlListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0080', 'LongShortList', 'jp.co.zaltefen.trans2.lm.ui.LM0080LongShortListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0090', 'TermInterestList', 'jp.co.zaltefen.trans2.lm.ui.LM0090TermInterestListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'LM0100', 'LoanBalanceList', 'jp.co.zaltefen.trans2.lm.ui.LM0100LoanBalanceListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'ML0010', 'BasicsConfigMaster', 'jp.co.zaltefen.trans2.lm.ui.ML0010BasicsConfigMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'ML0020', 'PurposeMaster', 'jp.co.zaltefen.trans2.lm.ui.ML0020PurposeMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0010', 'PaymentSlip', 'jp.co.zaltefen.trans2.ap.ui.AP0010PaymentSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0080', 'PaymentMethodModifyInput', 'jp.co.zaltefen.trans2.ap.ui.AP0080PaymentMethodModifyInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0131', 'ExtlAccCloseMain', 'jp.co.zaltefen.trans2.ap.ui.AP0131ExtlAccCloseMainPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0151', 'ExternalPayFBDataMake', 'jp.co.zaltefen.trans2.ap.ui.AP0151ExternalPayFBDataMakePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0152', 'ExternalPayFBDataMake', 'jp.co.zaltefen.trans2.ap.ui.AP0152ExternalPayFBDataMakePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0161', 'ExPaymentAutoSlipMake', 'jp.co.zaltefen.trans2.ap.ui.AP0161ExPaymentAutoSlipMakePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0172', 'PaymentProcessEndMain', 'jp.co.zaltefen.trans2.ap.ui.AP0172PaymentProcessEndMainPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0220', 'ExtPayBankTransferReq', 'jp.co.zaltefen.trans2.ap.ui.AP0220ExtPayBankTransferReqPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0230', 'PayableBalanceList', 'jp.co.zaltefen.trans2.ap.ui.AP0230PayableBalanceListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0240', 'AccountPaymentDetailList', 'jp.co.zaltefen.trans2.ap.ui.AP0240AccountPaymentDetailListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0260', 'PaymentCheckList', 'jp.co.zaltefen.trans2.ap.ui.AP0260PaymentCheckListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0270', 'TotalSheetByPayee', 'jp.co.zaltefen.trans2.ap.ui.AP0270TotalSheetByPayeePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0280', 'PaymentDetail', 'jp.co.zaltefen.trans2.ap.ui.AP0280PaymentDetailPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0292', 'PaymentTotalSheet', 'jp.co.zaltefen.trans2.ap.ui.AP0292PaymentTotalSheetPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0412', 'ExternalAcceptCancel', 'jp.co.zaltefen.trans2.ap.ui.AP0412ExternalAcceptCancelPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0420', 'AbroadAdjustmentInput', 'jp.co.zaltefen.trans2.ap.ui.AP0420AbroadAdjustmentInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0430', 'AbroadRemittanceReq', 'jp.co.zaltefen.trans2.ap.ui.AP0430AbroadRemittanceReqPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0440', 'AbroadRemittanceCheckList', 'jp.co.zaltefen.trans2.ap.ui.AP0440AbroadRemittanceCheckListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0450', 'AbroadRemittanceReqDataMaking', 'jp.co.zaltefen.trans2.ap.ui.AP0450AbroadRemittanceReqDataMakingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0451', 'AbroadRemittanceReqDataMaking', 'jp.co.zaltefen.trans2.ap.ui.AP0451AbroadRemittanceReqDataMakingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0460', 'PaymentSlipList', 'jp.co.zaltefen.trans2.ap.ui.AP0460PaymentSlipListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0470', 'PaymentFB', 'jp.co.zaltefen.trans2.ap.ui.AP0470PaymentFBPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0480', 'MonthlyPatternSlip', 'jp.co.zaltefen.trans2.ap.ui.AP0480MonthlyPatternSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0490', 'APBalanceAging', 'jp.co.zaltefen.trans2.ap.ui.AP0490APBalanceAgingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MP0060', 'PaymentSlipPattern', 'jp.co.zaltefen.trans2.ap.ui.MP0060PaymentSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0010', 'OrderEntry', 'jp.co.zaltefen.trans2.sc.ui.SC0010OrderEntryPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0020', 'PaymentSlip', 'jp.co.zaltefen.trans2.sc.ui.SC0020PaymentSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0030', 'SettlementShipCost', 'jp.co.zaltefen.trans2.sc.ui.SC0030SettlementShipCostPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0040', 'ShipEstimateAgreement', 'jp.co.zaltefen.trans2.sc.ui.SC0040ShipEstimateAgreementPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0050', 'ShipEstimateResult', 'jp.co.zaltefen.trans2.sc.ui.SC0050ShipEstimateResultPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0060', 'ShipExpensesList', 'jp.co.zaltefen.trans2.sc.ui.SC0060ShipExpensesListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0070', 'ShipItemMaster', 'jp.co.zaltefen.trans2.sc.ui.SC0070ShipItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0080', 'ControlMaster', 'jp.co.zaltefen.trans2.sc.ui.SC0080ControlMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0090', 'ShipBudgetInformationRegistration', 'jp.co.zaltefen.trans2.sc.ui.SC0090ShipBudgetInformationRegistrationPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'SC0100', 'AccrualEntryOD', 'jp.co.zaltefen.trans2.sc.ui.SC0100AccrualEntryODPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0010', 'ReceivableSlip', 'jp.co.zaltefen.trans2.ar.ui.AR0010ReceivableSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0020', 'ReceivableErasingList', 'jp.co.zaltefen.trans2.ar.ui.AR0020ReceivableErasingListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0030', 'AccountReceivableList', 'jp.co.zaltefen.trans2.ar.ui.AR0030AccountReceivableListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0040', 'AccountReceivableDetailList', 'jp.co.zaltefen.trans2.ar.ui.AR0040AccountReceivableDetailListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0060', 'AccountReceivableMonthlyScheduleList', 'jp.co.zaltefen.trans2.ar.ui.AR0060AccountReceivableMonthlyScheduleListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0070', 'CashInDataTakeIn', 'jp.co.zaltefen.trans2.ar.ui.AR0070CashInDataTakeInPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0071', 'CashInDataTakeIn', 'jp.co.zaltefen.trans2.ar.ui.AR0071CashInDataTakeInPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0080', 'CashInDataExcept', 'jp.co.zaltefen.trans2.ar.ui.AR0080CashInDataExceptPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0090', 'CashInDataList', 'jp.co.zaltefen.trans2.ar.ui.AR0090CashInDataListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0100', 'CashInDataErasing', 'jp.co.zaltefen.trans2.ar.ui.AR0100CashInDataErasingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0110', 'ErasingResultList', 'jp.co.zaltefen.trans2.ar.ui.AR0110ErasingResultListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0120', 'CashInSlip', 'jp.co.zaltefen.trans2.ar.ui.AR0120CashInSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0130', 'ReceivingSlipList', 'jp.co.zaltefen.trans2.ar.ui.AR0130ReceivingSlipListPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AR0140', 'ARBalanceAging', 'jp.co.zaltefen.trans2.ar.ui.AR0140ARBalanceAgingPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MR0010', 'ReceivableSlipPattern', 'jp.co.zaltefen.trans2.ar.ui.MR0010ReceivableSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MR0020', 'BillTypeMaster', 'jp.co.zaltefen.trans2.ar.ui.MR0020BillTypeMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0020', 'TemporaryPaymentSlip', 'jp.co.zaltefen.trans2.ep.ui.AP0020TemporaryPaymentSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0030', 'SettlementSlip', 'jp.co.zaltefen.trans2.ep.ui.AP0030SettlementSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0090', 'EmployeePaymentMethod', 'jp.co.zaltefen.trans2.ep.ui.AP0090EmployeePaymentMethodPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0100', 'EmployeePaymentAccept', 'jp.co.zaltefen.trans2.ep.ui.AP0100EmployeePaymentAcceptPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0110', 'FBDataMake', 'jp.co.zaltefen.trans2.ep.ui.AP0110FBDataMakePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0120', 'EmployeePayAutoSlipMake', 'jp.co.zaltefen.trans2.ep.ui.AP0120EmployeePayAutoSlipMakePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0190', 'EmployeeStatementWillTransfer', 'jp.co.zaltefen.trans2.ep.ui.AP0190EmployeeStatementWillTransferPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0200', 'IndividualAccountTrsfer', 'jp.co.zaltefen.trans2.ep.ui.AP0200IndividualAccountTrsferPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0210', 'EmployeePaymentBankTransferWrittenRequest', 'jp.co.zaltefen.trans2.ep.ui.AP0210EmployeePaymentBankTransferWrittenRequestCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP0400', 'EmployeePaymentAcceptCancel', 'jp.co.zaltefen.trans2.ep.ui.AP0400EmployeePaymentAcceptCancelPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP5020', 'UnsettledBalance', 'jp.co.zaltefen.trans2.ep.ui.AP5020UnsettledBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'AP5030', 'EmployeeExpenseSettle', 'jp.co.zaltefen.trans2.ep.ui.AP5030EmployeeExpenseSettlePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MP0070', 'SettlementSlipPattern', 'jp.co.zaltefen.trans2.ep.ui.MP0070SettlementSlipPatternPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0000', 'JournalizingDataExport', 'jp.co.zaltefen.trans2.fa.ui.FA0000JournalizingDataExportPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0011', 'Acquisition', 'jp.co.zaltefen.trans2.fa.ui.FA0011AcquisitionPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0012', 'LimitedAcuqisition', 'jp.co.zaltefen.trans2.fa.ui.FA0012LimitedAcuqisitionPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0021', 'RemoveSell', 'jp.co.zaltefen.trans2.fa.ui.FA0021RemoveSellPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0031', 'Move', 'jp.co.zaltefen.trans2.fa.ui.FA0031MovePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0040', 'OtherProcess', 'jp.co.zaltefen.trans2.fa.ui.FA0040OtherProcessPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0050', 'AssetImport', 'jp.co.zaltefen.trans2.fa.ui.FA0050AssetImportPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0061', 'Impairment', 'jp.co.zaltefen.trans2.fa.ui.FA0061ImpairmentPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0070', 'AutoSlipIssue', 'jp.co.zaltefen.trans2.fa.ui.FA0070AutoSlipIssuePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0081', 'MontlyClose', 'jp.co.zaltefen.trans2.fa.ui.FA0081MontlyClosePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0091', 'RetirementObligation', 'jp.co.zaltefen.trans2.fa.ui.FA0091RetirementObligationPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0100', 'Ledger', 'jp.co.zaltefen.trans2.fa.ui.FA0100LedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0110', 'DepreciationStatement', 'jp.co.zaltefen.trans2.fa.ui.FA0110DepreciationStatementPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0120', 'DepreciationSchedule', 'jp.co.zaltefen.trans2.fa.ui.FA0120DepreciationSchedulePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0130', 'AnnualDepreciation', 'jp.co.zaltefen.trans2.fa.ui.FA0130AnnualDepreciationPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0140', 'DeprAssetDeclaration', 'jp.co.zaltefen.trans2.fa.ui.FA0140DeprAssetDeclarationPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0150', 'ScheduleLedger', 'jp.co.zaltefen.trans2.fa.ui.FA0150ScheduleLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0160', 'AssyukuScheduleLedger', 'jp.co.zaltefen.trans2.fa.ui.FA0160AssyukuScheduleLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0170', 'ImportDeprData', 'jp.co.zaltefen.trans2.fa.ui.FA0170ImportDeprDataCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0180', 'Appendix16', 'jp.co.zaltefen.trans2.fa.ui.FA0180Appendix16PanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0181', 'Appendix16', 'jp.co.zaltefen.trans2.fa.ui.FA0181Appendix16PanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'FA0190', 'PackageSell', 'jp.co.zaltefen.trans2.fa.ui.FA0190PackageSellPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0010', 'FaControllMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0010FaControllMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0021', 'AssetKindMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0021AssetKindMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0030', 'FaConstructionMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0030FaConstructionMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0040', 'FaDetailMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0040FaDetailMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0050', 'AssetGroupMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0050AssetGroupMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0060', 'CityVillageMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0060CityVillageMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0070', 'FaDeclareMaster', 'jp.co.zaltefen.trans2.fa.ui.MF0070FaDeclareMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0080', 'Management1Master', 'jp.co.zaltefen.trans2.fa.ui.MF0080Management1MasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0090', 'Management2Master', 'jp.co.zaltefen.trans2.fa.ui.MF0090Management2MasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MF0100', 'Management3Master', 'jp.co.zaltefen.trans2.fa.ui.MF0100Management3MasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MPC0010', 'ConsolidatedPolicyMaster', 'jp.co.zaltefen.trans2.pc.ui.MPC0010ConsolidatedPolicyMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MPC0210', 'AutoJournalItemMaster', 'jp.co.zaltefen.trans2.pc.ui.MPC0210AutoJournalItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MPC0220', 'RateMaster', 'jp.co.zaltefen.trans2.pc.ui.MPC0220RateMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0010', 'ConsolidatedBalanceSheet', 'jp.co.zaltefen.trans2.pc.ui.PC0010ConsolidatedBalanceSheetPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0020', 'ConsolidatedProfitAndLossStatement', 'jp.co.zaltefen.trans2.pc.ui.PC0020ConsolidatedProfitAndLossStatementPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0030', 'ConsolidatedStatementOfSurplus', 'jp.co.zaltefen.trans2.pc.ui.PC0030ConsolidatedStatementOfSurplusPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0040', 'ConsolidatedWorksheet', 'jp.co.zaltefen.trans2.pc.ui.PC0040ConsolidatedWorksheetPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0041', 'ConsolidatedWorksheet', 'jp.co.zaltefen.trans2.pc.ui.PC0041ConsolidatedWorksheetPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0050', 'CashFlow', 'jp.co.zaltefen.trans2.pc.ui.PC0050CashFlowPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0060', 'SegmentInfo', 'jp.co.zaltefen.trans2.pc.ui.PC0060SegmentInfoPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0070', 'AutomaticErasingInputFrag', 'jp.co.zaltefen.trans2.pc.ui.PC0070AutomaticErasingInputFragPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0080', 'JournalizingCheck', 'jp.co.zaltefen.trans2.pc.ui.PC0080JournalizingCheckPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0090', 'ConsolidatedTrialBalance', 'jp.co.zaltefen.trans2.pc.ui.PC0090ConsolidatedTrialBalancePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0100', 'BalanceSheetCompare', 'jp.co.zaltefen.trans2.pc.ui.PC0100BalanceSheetComparePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0110', 'ProfitAndLossCompare', 'jp.co.zaltefen.trans2.pc.ui.PC0110ProfitAndLossComparePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0120', 'IncAndDecReasonEdit', 'jp.co.zaltefen.trans2.pc.ui.PC0120IncAndDecReasonEditPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0130', 'ConsolidatedLedger', 'jp.co.zaltefen.trans2.pc.ui.PC0130ConsolidatedLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0140', 'BalanceTransit', 'jp.co.zaltefen.trans2.pc.ui.PC0140BalanceTransitPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0150', 'AccrualTransit', 'jp.co.zaltefen.trans2.pc.ui.PC0150AccrualTransitPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0160', 'ConsolidatedBsTransit', 'jp.co.zaltefen.trans2.pc.ui.PC0160ConsolidatedBsTransitPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0170', 'ConsolidatedPlTransit', 'jp.co.zaltefen.trans2.pc.ui.PC0170ConsolidatedPlTransitPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0180', 'ConvertJournalizingCheck', 'jp.co.zaltefen.trans2.pc.ui.PC0180ConvertJournalizingCheckPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0300', 'OtherSystemData', 'jp.co.zaltefen.trans2.pc.ui.PC0300OtherSystemDataPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0310', 'CashFlow', 'jp.co.zaltefen.trans2.pc.ui.PC0310CashFlowPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0320', 'DirectCompareCashFlow', 'jp.co.zaltefen.trans2.pc.ui.PC0320DirectCompareCashFlowPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PC0330', 'ConsolidatedWorksheetCompare', 'jp.co.zaltefen.trans2.pc.ui.PC0330ConsolidatedWorksheetComparePanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PE0010', 'AdvancesInput', 'jp.co.zaltefen.trans2.pe.ui.PE0010AdvancesInputPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PE0020', 'AgencyEstimateSlip', 'jp.co.zaltefen.trans2.pe.ui.PE0020AgencyEstimateSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PE0030', 'AgencyRealSlip', 'jp.co.zaltefen.trans2.pe.ui.PE0030AgencyRealSlipPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PE0040', 'PortControlMaster', 'jp.co.zaltefen.trans2.pe.ui.PE0040PortControlMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'PE0050', 'PortItemMaster', 'jp.co.zaltefen.trans2.pe.ui.PE0050PortItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MTJ0010', 'IfItemMaster', 'jp.co.zaltefen.trans2.tj.ui.MTJ0010IfItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MTJ0020', 'IfConsumptionTaxMaster', 'jp.co.zaltefen.trans2.tj.ui.MTJ0020IfConsumptionTaxMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'TJ0010', 'OutputData', 'jp.co.zaltefen.trans2.tj.ui.TJ0010OutputDataPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MVS0020', 'CategoryMaster', 'jp.co.zaltefen.trans2.vs.ui.MVS0020CategoryMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'MVS0030', 'AutoSlipItemMaster', 'jp.co.zaltefen.trans2.vs.ui.MVS0030AutoSlipItemMasterPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0010', 'AddToHoldings', 'jp.co.zaltefen.trans2.vs.ui.VS0010AddToHoldingsPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0020', 'MarkingToMarket', 'jp.co.zaltefen.trans2.vs.ui.VS0020MarkingToMarketPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0030', 'InputAmortizingCost', 'jp.co.zaltefen.trans2.vs.ui.VS0030InputAmortizingCostPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0040', 'LongShortSwitch', 'jp.co.zaltefen.trans2.vs.ui.VS0040LongShortSwitchPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0050', 'AutoSlipEntry', 'jp.co.zaltefen.trans2.vs.ui.VS0050AutoSlipEntryPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0060', 'ValuableSecuritiesLedger', 'jp.co.zaltefen.trans2.vs.ui.VS0060ValuableSecuritiesLedgerPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0070', 'BookValueTransitionReport', 'jp.co.zaltefen.trans2.vs.ui.VS0070BookValueTransitionReportPanelCtrl');
INSERT INTO PRG_MST (KAI_CODE, PRG_CODE, PRG_NAME, PRG_CLASS) VALUES ('ZTF', 'VS0080', 'BaseInfoEdit', 'jp.co.zaltefen.trans2.vs.ui.VS0080BaseInfoEditPanelCtrl');
