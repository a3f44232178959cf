/*
 * Builds an asset document with one TCP endpoint on port 22 and writes it as JSON to a path built
 * from the export scheme. It then maps that path back to its parts and reads the file into a new
 * document. The resolver turns silo, type, id and timestamp into a path and back again. The mapper
 * handles the JSON in both directions. The parent folder must exist before writing, because the
 * mapper does not create it.
 */
import com.belbeno.document.asset.AssessmentResult;
import com.belbeno.document.asset.Assessments;
import com.belbeno.document.asset.Asset;
import com.belbeno.document.asset.AssetDocument;
import com.belbeno.document.asset.Endpoint;
import com.belbeno.document.asset.EndpointDetails;
import com.belbeno.document.asset.Hostname;
import com.belbeno.document.asset.PrimaryAddress;
import com.belbeno.document.asset.Synopsis;
import com.belbeno.document.export.NexposeDomainObjectMapper;
import com.belbeno.document.export.NexposeDomainPathInfo;
import com.belbeno.document.export.NexposeDomainPathSchemes;
import com.belbeno.document.export.paths.PathResolver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Writes one asset document under the export root given as the only argument, maps its path back
 * and reads the document again.
 */
public class ExportExample {

    public static void main(String[] args) throws Exception {
        // This one Endpoint instance keys both the endpoints map and the endpoint vulnerabilities
        // map. Keys compare by protocol and port, so equal copies still match after reading.
        Endpoint ssh = new Endpoint().withProtocol(Endpoint.Protocol.TCP).withPort(22L);
        // withIp is inherited from Address and returns Address, so the result is cast back to
        // PrimaryAddress for withPrimaryAddress.
        AssetDocument written = new AssetDocument()
                .withAsset(new Asset()
                        .withPrimaryAddress((PrimaryAddress) new PrimaryAddress().withIp("192.0.2.10"))
                        .withHostnames(Collections.singleton(new Hostname().withName("db01.example.com")))
                        .withEndpoints(Collections.singletonMap(ssh, new EndpointDetails().withServiceName("ssh"))))
                .withAssessments(new Assessments()
                        .withEndpointVulnerabilities(Collections.singletonMap(ssh, Collections.singletonList(new AssessmentResult()
                                .withCheckId("ssh-weak-cipher")
                                .withStatus(AssessmentResult.Status.VULNERABLE_EXPL)))))
                .withSynopsis(new Synopsis().withPrimaryHostname("db01.example.com").withRiskScore(812.5));

        // args[0] is required, and with no argument this throws ArrayIndexOutOfBoundsException.
        // toAbsolutePath makes every resolved path absolute.
        PathResolver resolver = new PathResolver(Paths.get(args[0]).toAbsolutePath());
        // With silo1, asset, 42 and the current time in milliseconds, the scheme gives
        // asset/silo1/42.<millis>.json under the root, the same layout the test checks.
        Path path = resolver.substitute(NexposeDomainPathSchemes.EXPORT_PATH_SCHEME,
                                        new NexposeDomainPathInfo("silo1", "asset", 42L, System.currentTimeMillis()));
        Files.createDirectories(path.getParent());

        NexposeDomainObjectMapper mapper = new NexposeDomainObjectMapper();
        mapper.writeValue(path, written);
        // Mapping the path back should return the same four values that built it.
        NexposeDomainPathInfo info = resolver.map(NexposeDomainPathSchemes.EXPORT_PATH_SCHEME, path);
        AssetDocument read = mapper.readValue(path, AssetDocument.class);

        System.out.println("path:      " + path);
        System.out.println("silo:      " + info.getSiloId());
        System.out.println("type:      " + info.getDocType());
        System.out.println("id:        " + info.getDocId());
        System.out.println("timestamp: " + info.getTimestamp());
        // This is true only if every nested field survives the round trip, since equals compares
        // by value.
        System.out.println("read equals written: " + read.equals(written));
    }
}
