-- The shop database: every table the program reads and writes, and the lookup rows that no
-- screen adds. Load it with: mariadb -uroot < src/com/resources/sql/toko.sql
CREATE DATABASE IF NOT EXISTS toko;
USE toko;

CREATE TABLE IF NOT EXISTS Gender (
    GenderID INT AUTO_INCREMENT PRIMARY KEY,
    GenderName VARCHAR(20) NOT NULL
);

CREATE TABLE IF NOT EXISTS Role (
    RoleID INT AUTO_INCREMENT PRIMARY KEY,
    RoleName VARCHAR(30) NOT NULL
);

CREATE TABLE IF NOT EXISTS ProdUnit (
    UnitID INT AUTO_INCREMENT PRIMARY KEY,
    UnitName VARCHAR(20) NOT NULL
);

CREATE TABLE IF NOT EXISTS Admin (
    AdminID INT AUTO_INCREMENT PRIMARY KEY,
    FullName VARCHAR(100) NOT NULL,
    GenderID INT,
    Phone VARCHAR(20),
    Email VARCHAR(100),
    Address TEXT,
    CreatedAt DATETIME,
    RoleID INT,
    Password VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS Products (
    ProductID VARCHAR(20) PRIMARY KEY,
    UnitID INT,
    ProdName VARCHAR(100) NOT NULL,
    SellPrice INT NOT NULL DEFAULT 0,
    CostPrice INT NOT NULL DEFAULT 0,
    Netto VARCHAR(20),
    Stock INT NOT NULL DEFAULT 0,
    StockIn INT NOT NULL DEFAULT 0,
    StockOut INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS Customers (
    CustID INT AUTO_INCREMENT PRIMARY KEY,
    CustName VARCHAR(100) NOT NULL,
    Address TEXT,
    City VARCHAR(50),
    PostCode VARCHAR(10),
    Email VARCHAR(100),
    Contact VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS Sales (
    SaleID INT PRIMARY KEY,
    SaleDate DATE,
    Time TIME,
    EmpID INT,
    CustID INT,
    Freight INT,
    DiscID INT,
    MTotal INT,
    MCash INT,
    MReturn INT
);

CREATE TABLE IF NOT EXISTS SalesDetail (
    SaleID INT NOT NULL,
    ProductID VARCHAR(20) NOT NULL,
    Qty INT NOT NULL,
    Total INT NOT NULL
);

INSERT INTO Gender (GenderID, GenderName) VALUES (1, 'Laki-laki'), (2, 'Perempuan')
    ON DUPLICATE KEY UPDATE GenderName = VALUES(GenderName);
INSERT INTO Role (RoleID, RoleName) VALUES (1, 'Admin'), (2, 'Kasir'), (3, 'Manajer')
    ON DUPLICATE KEY UPDATE RoleName = VALUES(RoleName);
INSERT INTO ProdUnit (UnitID, UnitName) VALUES (1, 'Pcs'), (2, 'Kg'), (3, 'Liter'), (4, 'Dus')
    ON DUPLICATE KEY UPDATE UnitName = VALUES(UnitName);
