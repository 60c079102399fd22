-- Stand-in for a Bacula catalog: the three tables that bacula-sizes reads, with
-- Bacula's names and types for the columns it reads, and a small job 1.
-- Bacula's director writes the real catalog; this is not it.
-- Run as root, as often as needed: mariadb < stubs/bacula-catalog.sql

DROP DATABASE IF EXISTS bacula;
CREATE DATABASE bacula;
-- localhost by name, and by address where the server skips name resolution
DROP USER IF EXISTS 'bacula'@'localhost', 'bacula'@'127.0.0.1';
CREATE USER 'bacula'@'localhost' IDENTIFIED BY 'bacula';
CREATE USER 'bacula'@'127.0.0.1' IDENTIFIED BY 'bacula';
GRANT SELECT ON bacula.* TO 'bacula'@'localhost', 'bacula'@'127.0.0.1';
USE bacula;

CREATE TABLE Path (
    PathId INTEGER UNSIGNED NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Path BLOB NOT NULL
);

CREATE TABLE Filename (
    FilenameId INTEGER UNSIGNED NOT NULL AUTO_INCREMENT PRIMARY KEY,
    Name BLOB NOT NULL
);

CREATE TABLE File (
    FileId BIGINT UNSIGNED NOT NULL AUTO_INCREMENT PRIMARY KEY,
    JobId INTEGER UNSIGNED NOT NULL,
    PathId INTEGER UNSIGNED NOT NULL,
    FilenameId INTEGER UNSIGNED NOT NULL,
    LStat TINYBLOB NOT NULL
);

INSERT INTO Path (PathId, Path) VALUES
    (1, '/etc/'),
    (2, '/home/'),
    (3, '/home/bob/'),
    (4, '/home/bob/docs/'),
    (5, '/home/bob-old/');

-- a directory's own entry has the empty name
INSERT INTO Filename (FilenameId, Name) VALUES
    (1, ''), (2, 'hosts'), (3, '.profile'), (4, 'link'),
    (5, 'a.txt'), (6, 'b.txt'), (7, 'notes'), (8, 'big.iso');

-- LStat: st_dev st_ino st_mode st_nlink st_uid st_gid st_rdev st_size st_blksize
-- st_blocks st_atime st_mtime st_ctime LinkFI st_flags data_stream, in Bacula's Base64
INSERT INTO File (JobId, PathId, FilenameId, LStat) VALUES
    -- /etc/: directory 040755; hosts: 0100644, 300 bytes
    (1, 1, 1, 'gB K EHt C Po Po A BAA BAA I BqbTcA BqbTcA BqbTcA A A B'),
    (1, 1, 2, 'gB L IGk B Po Po A Es BAA B BqbTcA BqbTcA BqbTcA A A B'),
    -- /home/: directory 040755
    (1, 2, 1, 'gB U EHt C Po Po A BAA BAA I BqbTcA BqbTcA BqbTcA A A B'),
    -- /home/bob/: directory 040755; .profile: 0100644, 100 bytes; link: symbolic link 0120777, 14 bytes
    (1, 3, 1, 'gB V EHt C Po Po A BAA BAA I BqbTcA BqbTcA BqbTcA A A B'),
    (1, 3, 3, 'gB W IGk B Po Po A Bk BAA B BqbTcA BqbTcA BqbTcA A A B'),
    (1, 3, 4, 'gB X KH/ B Po Po A O BAA B BqbTcA BqbTcA BqbTcA A A B'),
    -- /home/bob/docs/: directory 040755; a.txt: 0100644, 1000 bytes; b.txt: 0100640, 2000 bytes
    (1, 4, 1, 'gB Y EHt C Po Po A BAA BAA I BqbTcA BqbTcA BqbTcA A A B'),
    (1, 4, 5, 'gB Z IGk B Po Po A Po BAA C BqbTcA BqbTcA BqbTcA A A B'),
    (1, 4, 6, 'gB a IGg B Po Po A fQ BAA E BqbTcA BqbTcA BqbTcA A A B'),
    -- /home/bob-old/: directory 040700; notes: 0100600, 500 bytes
    (1, 5, 1, 'gB b EHA C Po Po A BAA BAA I BqbTcA BqbTcA BqbTcA A A B'),
    (1, 5, 7, 'gB c IGA B Po Po A H0 BAA B BqbTcA BqbTcA BqbTcA A A B'),
    -- job 2: /home/bob/big.iso, 0100644, 1000000 bytes
    (2, 3, 8, 'gB d IGk B Po Po A D0JA BAA ei BqbTcA BqbTcA BqbTcA A A B');
