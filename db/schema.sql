-- PostgreSQL schema for the TSData database (data source java:/TSDataDS).
--
-- Load it into an empty database owned by the application user, as that user, e.g.
--   psql -v ON_ERROR_STOP=1 -h localhost -U tsdata -d tsdata -f db/schema.sql
-- The data source URL needs stringtype=unspecified: SQLQueryAttempt binds every criteria value with
-- setString, timestamps included (created>=?, submitted_date<?), and PostgreSQL compares a
-- timestamp with a value of unknown type but not with varchar.
--
-- Tables and columns are the ones the Java code's SQL and @Column annotations name. Ids are the
-- application's 32-hex GUIDs and are always supplied by the code. Columns read back with getInt
-- but written with setLong are bigint.

-------------------------------------------------------------------------------------------------
-- Logins, sessions, credentials
-------------------------------------------------------------------------------------------------

-- id is the login's contact id (ts_contact_info.id, ts_entity.id).
CREATE TABLE ts_login (
    id                      text PRIMARY KEY,
    username                text UNIQUE,
    sequence_number         bigint,
    password                text,
    password_temporary_flag boolean,
    password_create         timestamp,
    sqlce_password          text,
    secure_email_address    text
);

-- One row: the last login sequence number handed out (LoginSequenceSession).
CREATE TABLE ts_login_sequence (
    id              text PRIMARY KEY,
    sequence_number integer
);

CREATE TABLE ts_login_session (
    id         text PRIMARY KEY,
    login_id   text,
    type       text,
    created    timestamp,
    updated    timestamp,
    terminated timestamp
);

CREATE TABLE ts_credential (
    id                  text PRIMARY KEY,
    external_identifier text,
    credential_name     text,
    credential_provider text,
    mask_index          integer
);

-- login_id is a login or an entity (team) id.
CREATE TABLE ts_login_credential (
    id            text PRIMARY KEY,
    login_id      text,
    credential_id text
);

-------------------------------------------------------------------------------------------------
-- Entities
-------------------------------------------------------------------------------------------------

-- name is used in scalar sub-selects (ValidRelationshipEntityBeanHib), so it is unique.
CREATE TABLE ts_entity_type (
    id   text PRIMARY KEY,
    name text UNIQUE
);

CREATE TABLE ts_entity (
    id             text PRIMARY KEY,
    name           text,
    short_name     text,
    is_public      boolean,
    entity_type_id text
);

-- Deleting an entity deletes its details (aliases, web links): they can't be deleted directly.
CREATE TABLE ts_entity_alias (
    id        text PRIMARY KEY,
    name      text,
    entity_id text REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
);

-- Deleting a contact's entity deletes its contact row (the Java delete removes only ts_entity).
CREATE TABLE ts_contact_info (
    id              text PRIMARY KEY REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    job_title       text,
    company         text,
    business_addr   text,
    home_addr       text,
    business_phone  text,
    home_phone      text,
    mobile_phone    text,
    business_fax    text,
    primary_email   text,
    secondary_email text,
    im_handle       text,
    im_service      text,
    created         timestamp,
    modified        timestamp,
    default_type_id text
);

-- A corporate entity's details (id is the entity's id): they go with the entity, as aliases do.
CREATE TABLE ts_corporate_info (
    id                     text PRIMARY KEY REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    address                text,
    phone                  text,
    fax                    text,
    email                  text,
    employee_count         text,
    ce_corporate_entity_id text
);

CREATE TABLE ts_corporate_officer (
    id                text PRIMARY KEY,
    name              text,
    position          text,
    age               text,
    corporate_info_id text REFERENCES ts_corporate_info ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
);

CREATE TABLE ts_corp_weblink (
    id        text PRIMARY KEY,
    display   text,
    url       text,
    entity_id text REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
);

-------------------------------------------------------------------------------------------------
-- Entries
-------------------------------------------------------------------------------------------------

-- current_version_id is not a foreign key: EntryVersionTranslator repoints it and deletes the
-- old version on separate connections. Deleting an entry deletes its documents, as the cache's
-- cascade does (EntryEntityBeanHib.delete removes only the entry's own row).
CREATE TABLE ts_entry (
    id                 text PRIMARY KEY,
    parent_entry_id    text REFERENCES ts_entry ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    current_version_id text,
    access_date        timestamp,
    class              integer
);
CREATE INDEX ts_entry_parent_entry_id ON ts_entry (parent_entry_id);

CREATE TABLE ts_entry_type (
    id   text PRIMARY KEY,
    name text
);

CREATE TABLE ts_entry_file (
    id             text PRIMARY KEY,
    filename       text,
    hash           text,
    filesize       bigint,
    file_extension text,
    hex            text
);

-- Deleting an entry deletes its versions and entity links: the Java delete removes only the
-- ts_entry row ("that entry's own delete covers its versions", EntryVersionTranslator). The keys
-- are checked at commit, as EntryXMLEncoder inserts the entry's rows in any order.
-- hidden: EntryVersionView does not write it; -1 is TSSEntryVersion's own default.
CREATE TABLE ts_entry_version (
    id             text PRIMARY KEY,
    entry_id       text REFERENCES ts_entry ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    file_id        text,
    source_id      text,
    submitter_id   text,
    title          text,
    submitted_date timestamp,
    display_date   timestamp,
    entry_type_id  text,
    is_backdated   boolean,
    sentiment      integer,
    priority       integer,
    maxblurb       text,
    hidden         integer DEFAULT -1
);
CREATE INDEX ts_entry_version_entry_id ON ts_entry_version (entry_id);

-- Deleting an entity deletes its entry links too (EntityView.delete removes only ts_entity).
CREATE TABLE ts_entry_entity (
    id        text PRIMARY KEY,
    entity_id text REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    entry_id  text REFERENCES ts_entry ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
);
CREATE INDEX ts_entry_entity_entity_id ON ts_entry_entity (entity_id);
CREATE INDEX ts_entry_entity_entry_id ON ts_entry_entity (entry_id);

-------------------------------------------------------------------------------------------------
-- Attributes
-------------------------------------------------------------------------------------------------

CREATE TABLE ts_attrdef (
    id          text PRIMARY KEY,
    name        text,
    class       text,
    subclass    text,
    datatype    text,
    rule        text,
    default_val text,
    deleted     boolean
);

-- owner_id is an entry, entity or other object id.
CREATE TABLE ts_attribute (
    id       text PRIMARY KEY,
    def_id   text,
    owner_id text,
    value    text
);

-------------------------------------------------------------------------------------------------
-- Relationships
-------------------------------------------------------------------------------------------------

-- name is used in scalar sub-selects and as 'is in team', so it is unique.
CREATE TABLE ts_relationship_type (
    id   text PRIMARY KEY,
    name text UNIQUE
);

-- Legal types. Deleting an entity or relationship type deletes the legal types and relationships
-- of it, as the delete cascades of Cascade.xml do in the caches (the Java delete removes one row).
CREATE TABLE ts_valid_relationship (
    id                         text PRIMARY KEY,
    parent_ent_type_id         text REFERENCES ts_entity_type ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    child_ent_type_id          text REFERENCES ts_entity_type ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    relationship_type_id       text REFERENCES ts_relationship_type ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    recip_relationship_type_id text
);

-- Deleting an entity deletes its relationships (the Java delete removes only ts_entity).
CREATE TABLE ts_relationship (
    id                    text PRIMARY KEY,
    child_entity_id       text REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    relationship_type_id  text REFERENCES ts_relationship_type ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    parent_entity_id      text REFERENCES ts_entity ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED,
    valid_relationship_id text REFERENCES ts_valid_relationship ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED
);
CREATE INDEX ts_relationship_child_entity_id ON ts_relationship (child_entity_id);
CREATE INDEX ts_relationship_parent_entity_id ON ts_relationship (parent_entity_id);

-------------------------------------------------------------------------------------------------
-- Change journal and client cache bookkeeping
-------------------------------------------------------------------------------------------------

-- date: LastOperationEntityBeanHib.insert never writes it, but every reader calls getTime() on it.
CREATE TABLE ts_last_operation (
    id              text PRIMARY KEY,
    object_id       text,
    sequence_number bigint,
    last_operation  text,
    data_type       text,
    entity_id       text,
    login_id        text,
    date            timestamp NOT NULL DEFAULT now(),
    flags           bigint
);

CREATE TABLE ts_last_operation_incarnation (
    id text PRIMARY KEY
);

CREATE TABLE ts_persistent_cache_purge (
    id              text PRIMARY KEY,
    login_id        text,
    sequence_number bigint,
    file_hash       text
);

-------------------------------------------------------------------------------------------------
-- Configuration and categorization dictionaries
-------------------------------------------------------------------------------------------------

CREATE TABLE ts_config (
    id              text PRIMARY KEY,
    name            text,
    description     text,
    login_id        text,
    resolution      text,
    filename        text,
    publicationdate timestamp,
    hash            text,
    file_extension  text,
    filesize        bigint
);

CREATE TABLE ts_street_events_adapter_config (
    id       text PRIMARY KEY,
    server   text,
    path     text,
    filename text,
    username text,
    password text
);

CREATE TABLE ts_corporate_abbreviation (
    id             text PRIMARY KEY,
    abbreviation   text,
    canonical_form text
);

CREATE TABLE ts_fmr_override (
    id   text PRIMARY KEY,
    fmr  boolean,
    name text
);

CREATE TABLE ts_stop_list (
    id     text PRIMARY KEY,
    ticker text
);

-------------------------------------------------------------------------------------------------
-- Security master and provider codes (read only by the code)
-------------------------------------------------------------------------------------------------

CREATE TABLE sm_country (
    id                    text PRIMARY KEY,
    name                  text,
    description           text,
    creationdate          timestamp,
    modificationdate      timestamp,
    isocountrycode        text,
    isocountrycode_alpha3 text
);

CREATE TABLE sm_exchange (
    id               text PRIMARY KEY,
    name             text,
    description      text,
    creationdate     timestamp,
    modificationdate timestamp,
    isoexchangecode  text,
    country_id       text,
    timezone         text,
    city             text,
    website          text
);

-- name is used in scalar sub-selects (ProviderCountryCodeBeanHib, ProviderExchangeCodeBeanHib).
CREATE TABLE pr_provider (
    id               text PRIMARY KEY,
    name             text UNIQUE,
    description      text,
    creationdate     timestamp,
    modificationdate timestamp
);

CREATE TABLE pr_provider_to_entity_map (
    id               text PRIMARY KEY,
    entity_id        text,
    provider_id      text,
    customer_id      text,
    creationdate     timestamp,
    modificationdate timestamp
);

-- (provider_id, code) is used in scalar sub-selects.
CREATE TABLE pr_provider_country_code (
    id               text PRIMARY KEY,
    provider_id      text,
    country_id       text,
    code             text,
    description      text,
    creationdate     timestamp,
    modificationdate timestamp,
    UNIQUE (provider_id, code)
);

CREATE TABLE pr_provider_exchange_code (
    id               text PRIMARY KEY,
    provider_id      text,
    exchange_id      text,
    code             text,
    description      text,
    creationdate     timestamp,
    modificationdate timestamp,
    UNIQUE (provider_id, code)
);

CREATE TABLE pr_provider_code_matrix (
    id            text PRIMARY KEY,
    provider_name text,
    provider_id   text,
    exchange_code text,
    exchange_name text,
    exchange_id   text,
    country_code  text,
    country_name  text,
    country_id    text
);

CREATE TABLE pr_country_provider_matrix (
    id                    integer PRIMARY KEY,
    country_name          text,
    country_id            text,
    description           text,
    isocountrycode        text,
    isocountrycode_alpha3 text,
    bloomberg_code        text,
    bloomberg_provider_id text
);

CREATE TABLE pr_exchange_provider_matrix (
    id                   integer PRIMARY KEY,
    exchange_name        text,
    exchange_id          text,
    description          text,
    isoexchangecode      text,
    country_id           text,
    city                 text,
    yahoo_code           text,
    reuters_code         text,
    telekurs_code        text,
    yahoo_provider_id    text,
    reuters_provider_id  text,
    telekurs_provider_id text
);

-------------------------------------------------------------------------------------------------
-- Research ETL
-------------------------------------------------------------------------------------------------

CREATE TABLE rx_notif_lookup (
    id          text PRIMARY KEY,
    notif_id    text,
    research_id text,
    date        timestamp DEFAULT now()
);

CREATE TABLE ms_contact_list (
    id                    text PRIMARY KEY,
    contact_id            text,
    uuid                  text,
    last_name             text,
    first_name            text,
    middle_name           text,
    suffix                text,
    jap_last_name         text,
    jap_first_name        text,
    jap_last_name_pronun  text,
    jap_first_name_pronun text,
    title                 text,
    user_type             text,
    research_direct_id    text,
    jp_research_direct_id text,
    phone_number          text,
    email_address         text
);

-------------------------------------------------------------------------------------------------
-- Acting user and change history
-------------------------------------------------------------------------------------------------

-- Called as "SELECT set_rms_user(?)" with the acting login id (or NULL) on every connection that
-- BaseView and BasinEntityBean hand out, followed by a commit, so the setting is kept for the
-- session (is_local = false) rather than the transaction. NULL clears it.
CREATE FUNCTION set_rms_user(p_login_id text) RETURNS text
LANGUAGE sql AS $$
    SELECT set_config('rms.user_id', coalesce(p_login_id, ''), false);
$$;

-- One row per inserted, updated or deleted row of the tables below, written by ts_history_log().
-- The password columns of ts_login are left out of the stored rows.
CREATE TABLE ts_history (
    txid      serial PRIMARY KEY,
    stamp     timestamp NOT NULL DEFAULT localtimestamp,
    action    text NOT NULL,
    tablename text NOT NULL,
    objectid  text,
    contactid text,
    username  text,
    olddata   jsonb,
    newdata   jsonb
);
CREATE INDEX ts_history_object ON ts_history (tablename, objectid);

CREATE FUNCTION ts_history_log() RETURNS trigger
LANGUAGE plpgsql AS $$
DECLARE
    o   jsonb;
    n   jsonb;
    uid text := nullif(current_setting('rms.user_id', true), '');
BEGIN
    IF TG_OP <> 'INSERT' THEN o := to_jsonb(OLD) - 'password' - 'sqlce_password'; END IF;
    IF TG_OP <> 'DELETE' THEN n := to_jsonb(NEW) - 'password' - 'sqlce_password'; END IF;
    IF o = n THEN
        RETURN NULL;
    END IF;
    INSERT INTO ts_history (action, tablename, objectid, contactid, username, olddata, newdata)
    VALUES (lower(TG_OP), TG_TABLE_NAME, coalesce(n, o) ->> 'id', uid,
            (SELECT l.username FROM ts_login l WHERE l.id = uid), o, n);
    RETURN NULL;
END
$$;

-- The values of an IN-list literal as TSObjectHistory.makeValue writes it: ('a', 'b\'c'), with
-- quotes and backslashes escaped by a backslash.
CREATE FUNCTION rms_in_list(p_list text) RETURNS text[]
LANGUAGE sql IMMUTABLE AS $$
    SELECT coalesce(array_agg(regexp_replace(m[1], E'\\\\(.)', E'\\1', 'g')), '{}')
    FROM regexp_matches(p_list, E'''((?:[^''\\\\]|\\\\.)*)''', 'g') AS m;
$$;

-- Ids of the rows of p_table whose last change was a delete; with p_values, only those whose
-- p_column value was in that IN-list. Called by TSObjectHistory.deletedGuids.
CREATE FUNCTION deleted_guids(p_table text, p_column text, p_values text) RETURNS SETOF text
LANGUAGE sql STABLE AS $$
    SELECT h.objectid
    FROM ts_history h, (SELECT rms_in_list(p_values) AS ids) v
    WHERE h.tablename = p_table
      AND h.action = 'delete'
      AND (p_values IS NULL OR h.olddata ->> p_column = ANY (v.ids))
      AND NOT EXISTS (SELECT 1 FROM ts_history l
                      WHERE l.tablename = h.tablename AND l.objectid = h.objectid
                        AND l.txid > h.txid);
$$;

-- The changes to the rows of p_table, one row per changed attribute, the rows of one change
-- (txid) together: with p_values, only rows whose p_column value (before or after) was in that
-- IN-list; with p_from / p_to, only changes in that time range. The code always passes 1 as
-- p_detail, which is the only form returned. A p_table prefixed with "DELETED:" gives only the
-- deletes. Called by TSObjectHistory.getHistory/findDeleted.
CREATE FUNCTION search_history(p_table text, p_column text, p_values text,
                               p_from timestamp, p_to timestamp, p_detail integer)
RETURNS TABLE (txid integer, action text, contactid text, username text, stamp timestamp,
               objectid text, attr text, oldval text, newval text)
LANGUAGE sql STABLE AS $$
    SELECT h.txid, h.action, h.contactid, h.username, h.stamp, h.objectid,
           k.attr, h.olddata ->> k.attr, h.newdata ->> k.attr
    FROM ts_history h
    CROSS JOIN (SELECT rms_in_list(p_values) AS ids) v
    CROSS JOIN LATERAL jsonb_object_keys(coalesce(h.newdata, h.olddata)) AS k(attr)
    WHERE h.tablename = regexp_replace(p_table, '^DELETED:', '')
      AND (p_table NOT LIKE 'DELETED:%' OR h.action = 'delete')
      AND (p_values IS NULL
           OR h.olddata ->> p_column = ANY (v.ids)
           OR h.newdata ->> p_column = ANY (v.ids))
      AND (p_from IS NULL OR h.stamp >= p_from)
      AND (p_to IS NULL OR h.stamp <= p_to)
      AND (h.olddata ->> k.attr) IS DISTINCT FROM (h.newdata ->> k.attr)
    ORDER BY h.txid, k.attr;
$$;

-------------------------------------------------------------------------------------------------
-- Rows the code expects to exist. The 32-hex ids and names are the constants of the classes named.
-------------------------------------------------------------------------------------------------

-- IEntityTypeView constants. TSEntity.SpecialEntity and TSUser look the types up by these names
-- ("Corporate", "Team", "Contact").
INSERT INTO ts_entity_type (id, name) VALUES
    ('23f033c10a16aed032a69eb91443f178', 'Corporate'),
    ('23f034000a16aed094f78a63e719bff5', 'Industry'),
    ('23f0342f0a16aed0d7385eff0a0a64e2', 'Index'),
    ('23f0345d0a16aed05feb8336d584ec16', 'Topic'),
    ('23fd62440a16aed07635d76562cc1210', 'Contact'),
    ('c25521b41254446b80f1c7a5fb98a394', 'Team');

-- RelationshipTypeXMLEncoder constants. TSContact takes the type named 'Other' as a contact's
-- default type; RelationshipEntityBeanHib.getListOfSameTeams reads team membership by the name
-- 'is in team'.
INSERT INTO ts_relationship_type (id, name) VALUES
    ('23f035860a16aed0afeea486d034df90', 'Topic Member'),
    ('ad852ce3518b4d7babd51a9ded4d35bf', 'is in team'),
    ('23f035570a16aed0b1a7e4bda92a6552', 'Other'),
    ('e12f789f19a5463c82740f2b7bead4c9', 'Email Source');

-- ValidRelationshipXMLEncoder's two privacy legal types, which ValidRelationshipCache expects for
-- the team member (team -> contact) and topic member (topic -> contact or team) types.
INSERT INTO ts_valid_relationship
        (id, parent_ent_type_id, child_ent_type_id, relationship_type_id, recip_relationship_type_id)
    VALUES
    ('0c07600210c74cac98c3ee608e75e3f3', 'c25521b41254446b80f1c7a5fb98a394',
     '23fd62440a16aed07635d76562cc1210', 'ad852ce3518b4d7babd51a9ded4d35bf',
     'ad852ce3518b4d7babd51a9ded4d35bf'),
    ('a8f1792fc8daef76f373b53bc57a3495', '23f0345d0a16aed05feb8336d584ec16',
     '23fd62440a16aed07635d76562cc1210', '23f035860a16aed0afeea486d034df90',
     '23f035860a16aed0afeea486d034df90');

-- EntryTypeXMLEncoder constants (TamaleNote is required by EntryXMLEncoder.createBlankNote).
INSERT INTO ts_entry_type (id, name) VALUES
    ('d70218d00a16ada061c4043c5aa9e846', 'Application'),
    ('d70218d00a16ada026fc89cd8d6afc05', 'Audio'),
    ('d70218d00a16ada01fcbbbdb860da60c', 'Call'),
    ('d70218d00a16ada074b69a0ff66a97d9', 'Clip'),
    ('d70218d00a16ada071f72194c49a50c7', 'Comment'),
    ('d70218d00a16ada0b59be9668f91f38c', 'Conference Call'),
    ('d70218d00a16ada09142334aacce0b36', 'Email'),
    ('d70218d00a16ada055a3530a8739ccab', 'Email Attachment'),
    ('d70218d00a16ada0d196a063c4a03432', 'Image'),
    ('d70218d00a16ada0fb11e3fe5048bd73', 'Memo'),
    ('d70218d00a16ada0fe2d4dfe178bd113', 'Model'),
    ('d70218d00a16ada04adaab99d32d3b88', 'News'),
    ('d70218d00a16ada0ceb1eb388c0d85ce', 'Presentation'),
    ('d70218d00a16ada0ed65b9b9a0e5ea8d', 'Press Release'),
    ('d70218d00a16ada0c812c4269f6daa32', 'Report'),
    ('d70218d00a16ada0f36f0302921ee493', 'SEC10K'),
    ('d70218d00a16ada00ccdce82aa3707ce', 'SEC10Q'),
    ('d70218d00a16ada0e92c1a4a76940e0f', 'SEC8K'),
    ('d70218d00a16ada08d6bf55b0b29ef9b', 'TamaleNote'),
    ('1014983443304171be6009349b6afa33', 'TamaleEvent'),
    ('61d45c9281484c1da3ce3c2e044f74c5', 'Deposited Blast Email');

-- AttributeDefXMLEncoder constants, named after them, and OutlookUID, by whose name EventCalendar
-- finds the event of an invitation's UID; event entries carry attributes of these definitions
-- (EventDataHolder, EventCalendar, TSSEntryForDisplay).
INSERT INTO ts_attrdef (id, name) VALUES
    ('150085e20a16b4203cd6271b2efe6603', 'ALLDAY'),
    ('150085e20a16b420b8a683501af1ec16', 'ENDDATE'),
    ('150085e20a16b420950f58a28a6fd7e2', 'STARTDATETYPE'),
    ('fdfb16ea274e45c6928a273e42451427', 'ATTENDEES'),
    ('f8daf99c58654c11b50de36f624f53ab', 'LOCATION'),
    ('8094013dea054b52a66f80f9a0862f74', 'OutlookUID'),
    ('dade696477b64771b947f3782a157f8b', 'EARNINGSCONFCQE'),
    ('8b8229acbb784729bc558d56de093775', 'EARNINGSCONFCYE'),
    ('58d0a6828ba24fa2a90e6fa94f12b0f3', 'EARNINGSRELEASECQE'),
    ('fee600f838f9412bb7e6b7c1a28beb1c', 'EARNINGSRELEASECYE'),
    ('1a8e7341bc7442b5a78b43e77a2645d8', 'FEEDEVENTID'),
    ('b8745655a33043759a3b8f249adeeba9', 'PRIMARYPHONE'),
    ('68d1cbd57e21a94651501464e949ae30', 'PRIMARYPASSWD'),
    ('a8f376ba5a8a45e0bbdc597d365433bf', 'FREETEXT');

-- The special entities that EntityDeleteAttempt refuses to delete (EntityXMLEncoder constants).
-- Administrator is the contact ContactCache.getAdministratorContact returns, whose login
-- (same id) the services act as; Unspecified must be a contact (ContactTranslator); Uncategorized
-- takes e-mails without any other entity (EmailSpoolerDispatcherEntryCacheListener).
INSERT INTO ts_entity (id, name, short_name, is_public, entity_type_id) VALUES
    ('23f03fe70a16aed0d7e210357164e401', 'Administrator', 'Administrator', true,
     '23fd62440a16aed07635d76562cc1210'),
    ('23f041bb0a16aed04e03dfffeaa6b815', 'Unspecified', 'Unspecified', true,
     '23fd62440a16aed07635d76562cc1210'),
    ('e2b65b79dc934474a6c7d67de46d3a4f', 'Uncategorized', 'Uncategorized', true,
     '23f0345d0a16aed05feb8336d584ec16');

-- default_type_id: the 'Other' relationship type, as TSContact fills it in. The administrator's
-- e-mail address on this machine: the e-mail spooler knows a sender as a user by it
-- (Pipeline.lookupLoginByEmail), and mail to it lands in the local mailbox.
INSERT INTO ts_contact_info (id, created, modified, default_type_id, primary_email) VALUES
    ('23f03fe70a16aed0d7e210357164e401', now(), now(), '23f035570a16aed0b1a7e4bda92a6552', 'admin@localhost'),
    ('23f041bb0a16aed04e03dfffeaa6b815', now(), now(), '23f035570a16aed0b1a7e4bda92a6552', NULL);

-- First administrator login: username admin, password admin (change it after the first sign-in).
-- JAASAttempt signs "admin" in through TamaleLoginModule alone, which compares the stored password
-- with TamaleLoginModule.generateMD5Hash(password): the MD5 digest written by
-- HexByteConverter.ByteArrayToHex, i.e. each byte plus 128 as two upper-case hex digits
-- (LoginCreateAttempt stores passwords the same way). A1A3...9F43 is that form of MD5("admin").
-- sequence_number 1 is the login's bit in the login masks (0 would mean "draw a new one" on every
-- read); ts_login_sequence holds the last number handed out, so the next login gets 2.
-- sqlce_password is a fresh GUID per database, as LoginCreateAttempt makes one.
INSERT INTO ts_login (id, username, sequence_number, password, password_temporary_flag,
                      sqlce_password)
    VALUES ('23f03fe70a16aed0d7e210357164e401', 'admin', 1, 'A1A3AFA9FAD72527C309CA8ECA009F43',
            false, md5(random()::text || clock_timestamp()::text));
INSERT INTO ts_login_sequence (id, sequence_number) VALUES (md5('ts_login_sequence'), 1);

-- The credentials (permissions) the code asks for by external identifier. As
-- CredentialXMLEncoder.clone does, the name is the external identifier and the provider
-- "Tamale Software"; mask indexes count from 1 as CredentialCreateAttempt draws them.
INSERT INTO ts_credential (id, external_identifier, credential_name, credential_provider, mask_index)
    SELECT md5('credential:' || c.name), c.name, c.name, 'Tamale Software', c.n
    FROM unnest(ARRAY['TamaleAdmin', 'TamaleCompliance', 'TamalePythonEditor',
                      'TamalePortfolioViewer', 'ALLOW_MANAGE_TEAM',
                      'ALLOW_UPDATE_ENTITY_ACCESS_LIST', 'ALLOW_PUBLIC_TO_PRIVATE_ENTITY_CONVERSION',
                      'ALLOW_CHANGE_PERMISSION', 'Allow Publish Public Configurations',
                      'PublishPublicLayout', 'PublishTeamLayout'])
         WITH ORDINALITY AS c(name, n);

-- The administrator holds TamaleAdmin and the ALLOW_* permissions (ALLOW_CHANGE_PERMISSION lets
-- it grant the others). The services that keep their settings as public configurations
-- (IconService, ChartSymbolMapper) save them as the administrator, which TamaleConfiguration.save
-- lets publish only with 'Allow Publish Public Configurations'.
INSERT INTO ts_login_credential (id, login_id, credential_id)
    SELECT md5('login_credential:' || c.id), '23f03fe70a16aed0d7e210357164e401', c.id
    FROM ts_credential c
    WHERE c.external_identifier IN ('TamaleAdmin', 'ALLOW_MANAGE_TEAM',
                                    'ALLOW_UPDATE_ENTITY_ACCESS_LIST',
                                    'ALLOW_PUBLIC_TO_PRIVATE_ENTITY_CONVERSION',
                                    'ALLOW_CHANGE_PERMISSION', 'Allow Publish Public Configurations');

-- The entity that stored configurations (TamaleConfiguration.mConfigEntityID) are attached to,
-- and the attribute that names a configuration's type (mConfigTypeAttributeDefID).
INSERT INTO ts_entity (id, name, short_name, is_public, entity_type_id) VALUES
    ('91a717ed56ef3a471dd5f339b85dbcce', 'Configurations', 'Configurations', true,
     '23f0345d0a16aed05feb8336d584ec16');
INSERT INTO ts_attrdef (id, name) VALUES ('a815322716f59376a86e9eeeb1b11e12', 'CONFIGTYPE');

-------------------------------------------------------------------------------------------------
-- History triggers, created after the seed rows, which are the starting state rather than changes.
-------------------------------------------------------------------------------------------------

-- The tables that TypeClass.Type.tableName() names, i.e. those TSObjectHistory can ask about.
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_attrdef
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_attribute
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_contact_info
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_corp_weblink
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_corporate_officer
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_credential
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entity
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entity_alias
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entity_type
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entry
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entry_entity
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entry_file
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entry_type
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_entry_version
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_last_operation
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_login
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_persistent_cache_purge
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_relationship
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_relationship_type
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();
CREATE TRIGGER ts_history_log AFTER INSERT OR UPDATE OR DELETE ON ts_valid_relationship
    FOR EACH ROW EXECUTE FUNCTION ts_history_log();

-- The incarnation of this database, which offline clients compare before an incremental delta
-- (LastOperationListSession.getIncarnationID); a purge of every client cache replaces it.
INSERT INTO ts_last_operation_incarnation (id) VALUES (md5(random()::text || clock_timestamp()::text));

-------------------------------------------------------------------------------------------------
-- Configuration, reference-data codes
-------------------------------------------------------------------------------------------------

-- A small security master and the providers' codes for it, which SessionProvider maps between.
INSERT INTO pr_provider (id, name, description, creationdate, modificationdate) VALUES
    ('prv-bloomberg', 'Bloomberg', 'Bloomberg codes', now(), now()),
    ('prv-reuters', 'Reuters', 'Reuters codes', now(), now()),
    ('prv-iso', 'ISO', 'ISO 3166 and ISO 10383 codes', now(), now());
INSERT INTO sm_country (id, name, description, creationdate, modificationdate, isocountrycode,
                        isocountrycode_alpha3) VALUES
    ('cty-us', 'United States', 'United States of America', now(), now(), 'US', 'USA'),
    ('cty-gb', 'United Kingdom', 'United Kingdom', now(), now(), 'GB', 'GBR'),
    ('cty-jp', 'Japan', 'Japan', now(), now(), 'JP', 'JPN');
INSERT INTO sm_exchange (id, name, description, creationdate, modificationdate, isoexchangecode,
                         country_id, timezone, city, website) VALUES
    ('exc-nyse', 'New York Stock Exchange', 'NYSE', now(), now(), 'XNYS', 'cty-us', 'America/New_York', 'New York', 'www.nyse.com'),
    ('exc-nasdaq', 'NASDAQ', 'NASDAQ', now(), now(), 'XNAS', 'cty-us', 'America/New_York', 'New York', 'www.nasdaq.com'),
    ('exc-lse', 'London Stock Exchange', 'LSE', now(), now(), 'XLON', 'cty-gb', 'Europe/London', 'London', 'www.londonstockexchange.com'),
    ('exc-tse', 'Tokyo Stock Exchange', 'TSE', now(), now(), 'XTKS', 'cty-jp', 'Asia/Tokyo', 'Tokyo', 'www.jpx.co.jp');
INSERT INTO pr_provider_country_code (id, provider_id, country_id, code, description, creationdate,
                                      modificationdate) VALUES
    ('pcc-bb-us', 'prv-bloomberg', 'cty-us', 'US', 'United States', now(), now()),
    ('pcc-bb-gb', 'prv-bloomberg', 'cty-gb', 'GB', 'United Kingdom', now(), now()),
    ('pcc-bb-jp', 'prv-bloomberg', 'cty-jp', 'JP', 'Japan', now(), now()),
    ('pcc-iso-us', 'prv-iso', 'cty-us', 'USA', 'United States', now(), now()),
    ('pcc-iso-gb', 'prv-iso', 'cty-gb', 'GBR', 'United Kingdom', now(), now()),
    ('pcc-iso-jp', 'prv-iso', 'cty-jp', 'JPN', 'Japan', now(), now());
INSERT INTO pr_provider_exchange_code (id, provider_id, exchange_id, code, description, creationdate,
                                       modificationdate) VALUES
    ('pec-bb-nyse', 'prv-bloomberg', 'exc-nyse', 'UN', 'NYSE', now(), now()),
    ('pec-bb-nasdaq', 'prv-bloomberg', 'exc-nasdaq', 'UQ', 'NASDAQ', now(), now()),
    ('pec-bb-lse', 'prv-bloomberg', 'exc-lse', 'LN', 'LSE', now(), now()),
    ('pec-bb-tse', 'prv-bloomberg', 'exc-tse', 'JT', 'TSE', now(), now()),
    ('pec-rt-nyse', 'prv-reuters', 'exc-nyse', 'N', 'NYSE', now(), now()),
    ('pec-rt-nasdaq', 'prv-reuters', 'exc-nasdaq', 'O', 'NASDAQ', now(), now()),
    ('pec-rt-lse', 'prv-reuters', 'exc-lse', 'L', 'LSE', now(), now()),
    ('pec-rt-tse', 'prv-reuters', 'exc-tse', 'T', 'TSE', now(), now());
INSERT INTO pr_provider_code_matrix (id, provider_name, provider_id, exchange_code, exchange_name,
                                     exchange_id, country_code, country_name, country_id)
    SELECT pec.id, p.name, p.id, pec.code, e.name, e.id, pcc.code, c.name, c.id
    FROM pr_provider_exchange_code pec
    JOIN pr_provider p ON p.id = pec.provider_id
    JOIN sm_exchange e ON e.id = pec.exchange_id
    JOIN sm_country c ON c.id = e.country_id
    LEFT JOIN pr_provider_country_code pcc ON pcc.provider_id = p.id AND pcc.country_id = c.id;
INSERT INTO pr_country_provider_matrix (id, country_name, country_id, description, isocountrycode,
                                        isocountrycode_alpha3, bloomberg_code, bloomberg_provider_id)
    SELECT row_number() OVER (ORDER BY c.id), c.name, c.id, c.description, c.isocountrycode,
           c.isocountrycode_alpha3, pcc.code, pcc.provider_id
    FROM sm_country c
    LEFT JOIN pr_provider_country_code pcc ON pcc.country_id = c.id AND pcc.provider_id = 'prv-bloomberg';
INSERT INTO pr_exchange_provider_matrix (id, exchange_name, exchange_id, description, isoexchangecode,
                                         country_id, city, reuters_code, reuters_provider_id)
    SELECT row_number() OVER (ORDER BY e.id), e.name, e.id, e.description, e.isoexchangecode,
           e.country_id, e.city, pec.code, pec.provider_id
    FROM sm_exchange e
    LEFT JOIN pr_provider_exchange_code pec ON pec.exchange_id = e.id AND pec.provider_id = 'prv-reuters';
