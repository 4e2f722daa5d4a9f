-- Esquema de las bases que usa test.Test. Se puede cargar de nuevo sin perder nada.
CREATE DATABASE IF NOT EXISTS ceci_admin;
USE ceci_admin;

CREATE TABLE IF NOT EXISTS empresa (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  RazonSocial VARCHAR(150),
  NumeroDocumento VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS usuario (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  Nombre VARCHAR(100)
);

CREATE DATABASE IF NOT EXISTS occupationalmedicine;
USE occupationalmedicine;

CREATE TABLE IF NOT EXISTS tipodocumento (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  Descripcion VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS empresa (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  RazonSocial VARCHAR(150),
  NumeroDocumento VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS persona (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  TipoDocumento INT
);

CREATE TABLE IF NOT EXISTS personaempresa (
  ID INT AUTO_INCREMENT PRIMARY KEY,
  IDEmpresa INT,
  IDPersona INT
);
